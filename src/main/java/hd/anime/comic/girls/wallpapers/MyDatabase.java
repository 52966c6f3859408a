/*
 * Reads and writes the wallpaper rows in the SQLite database from MySQLiteHelper's shared
 * instance. Each list kind, whether a category, the favorites or a keyword search, has a count
 * method and a page method that share its WHERE clause. The page methods all go through query,
 * which appends LIMIT and OFFSET as bound arguments and builds MyWP objects. insertWpss stores
 * server JSON, and the favorite flag is read and written by filename.
 */
package hd.anime.comic.girls.wallpapers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public class MyDatabase {
    /**
     * The favorite flag is stored as the text "1" or "0".
     */
    private static final String FAVORITE = "favorite = ?";
    private static final String[] FAVORITE_ARGS = {"1"};

    private final SQLiteDatabase db;

    public MyDatabase(Context context) {
        db = MySQLiteHelper.getInstance(context).getWritableDatabase();
    }

    public int getCounts(String table, String category) {
        // For "All", the clause "1" matches every row and no argument is bound.
        return (int) DatabaseUtils.queryNumEntries(db, table, categoryWhere(category), categoryArgs(category));
    }

    public ArrayList<MyWP> getWpss(String table, String category, String orderBy, String orderRule, int begin, int num) {
        return query(table, categoryWhere(category), categoryArgs(category), orderBy, orderRule, begin, num);
    }

    public int getCountsFavorite() {
        return (int) DatabaseUtils.queryNumEntries(db, "wps", FAVORITE, FAVORITE_ARGS);
    }

    public ArrayList<MyWP> getWpssByFavorite(String orderBy, String orderRule, int begin, int num) {
        return query("wps", FAVORITE, FAVORITE_ARGS, orderBy, orderRule, begin, num);
    }

    public int getSearchResultCounts(ArrayList<String> keywords) {
        return (int) DatabaseUtils.queryNumEntries(db, "wps", searchWhere(keywords), searchArgs(keywords));
    }

    public ArrayList<MyWP> getWpssBySearch(ArrayList<String> keywords, String orderBy, String orderRule, int begin, int num) {
        return query("wps", searchWhere(keywords), searchArgs(keywords), orderBy, orderRule, begin, num);
    }

    /** Stores rows whose _id is not stored yet; stored rows, with their favorite flag, stay. */
    public void insertWpss(String table, JSONArray rows) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ContentValues values = new ContentValues();
            // Every key of the JSON object becomes a column with its value as a string.
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, row.getString(key));
            }
            // A row that hits a constraint, such as an existing _id, is skipped without error.
            db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    public boolean isFavorite(String filename) {
        // True if any wps row with this filename is marked; an unknown filename gives false.
        return DatabaseUtils.queryNumEntries(db, "wps", FAVORITE + " AND filename = ?", new String[]{"1", filename}) > 0;
    }

    public void setFavorite(String filename, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("favorite", favorite ? "1" : "0");
        // Updates every row with that filename; an unknown filename changes nothing.
        db.update("wps", values, "filename = ?", new String[]{filename});
    }

    private static String categoryWhere(String category) {
        return "All".equals(category) ? "1" : "category = ?";
    }

    private static String[] categoryArgs(String category) {
        return "All".equals(category) ? new String[0] : new String[]{category};
    }

    private static String searchWhere(ArrayList<String> keywords) {
        // No keywords gives "0", which matches no row; two give "title LIKE ? OR title LIKE ?".
        return keywords.isEmpty() ? "0" : String.join(" OR ", Collections.nCopies(keywords.size(), "title LIKE ?"));
    }

    private static String[] searchArgs(ArrayList<String> keywords) {
        String[] args = new String[keywords.size()];
        for (int i = 0; i < args.length; i++) {
            // Substring match: "moon" becomes "%moon%", and SQLite's LIKE ignores ASCII case, so
            // it matches "Moon 5".
            args[i] = "%" + keywords.get(i) + "%";
        }
        return args;
    }

    // numeric columns are stored as text, so they are ordered by their value
    private ArrayList<MyWP> query(String table, String where, String[] args, String orderBy, String orderRule, int begin, int num) {
        // Two extra slots hold LIMIT then OFFSET, in the order of the placeholders: category "x",
        // 128 rows from 0 gives {"x", "128", "0"}.
        String[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = String.valueOf(num);
        all[args.length + 1] = String.valueOf(begin);
        ArrayList<MyWP> wps = new ArrayList<>();
        // Table, order column and direction go into the SQL text, so they must be a table name, a
        // column and ASC or DESC. As text, DESC would put "9" before "25" before "100"; cast, it
        // gives 100, 25, 9.
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE " + where + " ORDER BY CAST(" + orderBy + " AS REAL) "
                + orderRule + " LIMIT ? OFFSET ?", all);
        while (cursor.moveToNext()) {
            MyWP wp = new MyWP();
            // Each of these seven columns must exist in the queried table, or the lookup throws.
            wp._id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            wp.filename = cursor.getString(cursor.getColumnIndexOrThrow("filename"));
            wp.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            wp.downloads = cursor.getString(cursor.getColumnIndexOrThrow("downloads"));
            wp.ratings = cursor.getString(cursor.getColumnIndexOrThrow("ratings"));
            wp.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
            wp.favorite = cursor.getString(cursor.getColumnIndexOrThrow("favorite"));
            wps.add(wp);
        }
        cursor.close();
        return wps;
    }
}
