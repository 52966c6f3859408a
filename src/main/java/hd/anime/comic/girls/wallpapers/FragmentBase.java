/*
 * Shows one table's rows as a paged thumbnail grid. onAttach builds the database access, adapter
 * and main-thread handler, and onCreateView wires the grid, the prev and next buttons and the
 * search box. A load runs on a background thread that counts rows, reads the database block
 * holding the current page and slices out that page, all under the fragment's lock. It then asks
 * the handler to run updateViews, also synchronized, on the main thread. Paging inside the loaded
 * block only re-slices; leaving it reloads. Subclasses steer this through the protected fields and
 * methods.
 */
package hd.anime.comic.girls.wallpapers;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * The paged thumbnail grid: 8 items a page, read from the database in blocks of 128 rows.
 */
@SuppressLint("ValidFragment")
public class FragmentBase extends Fragment {
    /**
     * Column and direction handed to MyDatabase's ORDER BY; DESC puts the largest value first.
     */
    protected String orderBy = "downloads";
    protected String orderRule = "DESC";
    protected int toolbarHeightDIP = 50;
    protected int bottomBarDIP = 50;
    /**
     * With 8 a page, 140 rows give (140 + 7) / 8 = 18 pages; 0 rows give 0.
     */
    protected int totalCounts;
    protected int totalPages;
    /**
     * Zero-based; the label shows it plus one.
     */
    protected int pageIndex;
    /**
     * Offset of the first row in myThumbsList within the whole ordered result.
     */
    protected int DBBeginIndex;
    /**
     * imageBeginIndex and imageEndIndex bound the shown page inside myThumbsList, not inside the
     * whole table.
     */
    protected int imageBeginIndex;
    protected int imageEndIndex;
    protected ArrayList<MyWP> myThumbsList = new ArrayList<>();
    protected MyThumbsGridAdapter myThumbsGridAdapter;
    protected MyBaseViewHandler myBaseViewHandler;
    /**
     * Read once when the instance is built; "All" removes MyDatabase's category filter.
     */
    protected String fragmentCategory = MyDatas.global_current_category;
    /**
     * "wps" for wallpapers; "feature" makes a click open a theme list instead of a detail screen.
     */
    protected String tableName = "wps";

    private MyDatabase myDatabase;
    private int toolbarHeight;
    private int bottomBarHeight;
    private boolean loadStarted;
    private String facebookBannerID;
    private TextView pageView;

    public void setFacebookBannerID(String aFacebookBannerID) {
        facebookBannerID = aFacebookBannerID;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dip to pixels, e.g. 50 dip at density 2.0 gives 100 px.
        toolbarHeight = Math.round(toolbarHeightDIP * density);
        bottomBarHeight = Math.round(bottomBarDIP * density);
        myDatabase = new MyDatabase(context);
        myThumbsGridAdapter = new MyThumbsGridAdapter(context);
        // Adapter and handler are made anew on each attach, and the handler is bound to this
        // fragment.
        myBaseViewHandler = new MyBaseViewHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        // the host's title bar and tab bar lie over the fragment
        view.setPadding(0, toolbarHeight, 0, bottomBarHeight);
        GridView grid = view.findViewById(R.id.grid);
        grid.setNumColumns(MyDatas.THUMB_COLUMN_NUMS);
        grid.setAdapter(myThumbsGridAdapter);
        // The position is within the shown page, not the whole table; ActivityDetail sends it
        // back.
        grid.setOnItemClickListener((parent, item, position, id) -> openItem(myThumbsGridAdapter.getItem(position), position));
        pageView = view.findViewById(R.id.page);
        view.findViewById(R.id.prev).setOnClickListener(v -> showPage(pageIndex - 1));
        view.findViewById(R.id.next).setOnClickListener(v -> showPage(pageIndex + 1));
        initSearchView(view);
        return view;
    }

    public void initSearchView(View view) {
        final EditText search = view.findViewById(R.id.search);
        search.setVisibility(View.VISIBLE);
        // Any editor action on the box starts a search with its raw text.
        search.setOnEditorActionListener((v, actionId, event) -> {
            startActivity(new Intent(getActivity(), ActivityFragment.class)
                    .putExtra("fragment", "search").putExtra("keywords", search.getText().toString()));
            return true;
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load runs here only if loadDBDatasTask has not yet been called on this instance.
        if (!loadStarted) {
            loadDBDatasTask();
        }
    }

    public void loadDBDatasTask() {
        loadStarted = true;
        new Thread(() -> {
            // updateViews locks the same object, so the main thread never reads the list and
            // indexes midway through an update.
            synchronized (FragmentBase.this) {
                getTotalPages(fragmentCategory);
                getImagesFromDB();
                getDisplayImagesBeginAndEnd();
            }
            // Sent after the lock is released; the handler runs updateViews on the main thread.
            myBaseViewHandler.setMsgUpdateViews();
        }).start();
    }

    protected void getTotalPages(String aCategoryName) {
        totalCounts = myDatabase.getCounts(tableName, aCategoryName);
        // Rounds up: 20 rows at 8 a page give 27 / 8 = 3 pages.
        totalPages = (totalCounts + MyDatas.PERPAGE_SHOW_NUM - 1) / MyDatas.PERPAGE_SHOW_NUM;
    }

    protected void getImagesFromDB() {
        // Reads the whole block holding pageIndex, so later pages in that block need no query.
        DBBeginIndex = blockBegin(pageIndex);
        myThumbsList = myDatabase.getWpss(tableName, fragmentCategory, orderBy, orderRule, DBBeginIndex, MyDatas.EVERYTIME_GET_DB_NUM);
    }

    protected void getDisplayImagesBeginAndEnd() {
        // Page 17 (index 16) with 140 rows: block begins at 128, so the slice is 0 to min(8, 12) =
        // 8; page 18 gives 8 to 12, four items.
        imageBeginIndex = pageIndex * MyDatas.PERPAGE_SHOW_NUM - DBBeginIndex;
        imageEndIndex = Math.min(imageBeginIndex + MyDatas.PERPAGE_SHOW_NUM, myThumbsList.size());
    }

    public synchronized void updateViews() {
        // The min keeps subList's start from passing its end when the list is shorter than the
        // page start, giving an empty page.
        myThumbsGridAdapter.setItems(myThumbsList.subList(Math.min(imageBeginIndex, imageEndIndex), imageEndIndex));
        // With no rows the label reads "1/0".
        pageView.setText((pageIndex + 1) + "/" + totalPages);
    }

    /** The start of the 128-item block that contains the page. */
    protected static int blockBegin(int page) {
        // Integer division drops the offset within the block: page index 16 gives 128 / 128 * 128
        // = 128, and page index 15 gives 120 / 128 * 128 = 0.
        return page * MyDatas.PERPAGE_SHOW_NUM / MyDatas.EVERYTIME_GET_DB_NUM * MyDatas.EVERYTIME_GET_DB_NUM;
    }

    private void showPage(int page) {
        // Out-of-range pages do nothing, so with 0 pages both buttons are inert.
        if (page < 0 || page >= totalPages) {
            return;
        }
        pageIndex = page;
        // A page outside the loaded block needs a database read; otherwise the loaded rows are
        // re-sliced on the main thread.
        if (blockBegin(page) != DBBeginIndex) {
            loadDBDatasTask();
        } else {
            getDisplayImagesBeginAndEnd();
            updateViews();
        }
    }

    private void openItem(MyWP wp, int position) {
        if ("feature".equals(tableName)) {
            // a feature row is a theme: its category names its images, its downloads counts them
            startActivity(new Intent(getActivity(), ActivityFragment.class).putExtra("fragment", "theme")
                    .putExtra("category", wp.category).putExtra("title", wp.title)
                    .putExtra("counts", Integer.parseInt(wp.downloads)));
        } else {
            // Request code 1; ActivityDetail answers with RESULT_OK when the wallpaper becomes a
            // favorite and 2 when it stops being one.
            startActivityForResult(new Intent(getActivity(), ActivityDetail.class)
                    .putExtra("wp", wp).putExtra("position", position), 1);
        }
    }

    /**
     * Stores the server's rows, 32 a request from aFrom on, then its themes, and reloads the list
     * that aAdapter shows. A failure keeps what was stored and leaves IS_FIRSTLOGIN_NEW true.
     */
    public void syncTagsTask(final int aFrom, final MyThumbsGridAdapter aAdapter) {
        new Thread(() -> {
            try {
                int from = aFrom;
                int got;
                // A full batch of 32 means more may follow: 70 rows take requests of 32, 32 and 6,
                // while exactly 64 take a last, empty request.
                do {
                    JSONArray rows = fetchRows("/wps?from=" + from + "&num=" + MyDatas.EVERYTIME_SYNC_NUM);
                    myDatabase.insertWpss("wps", rows);
                    got = rows.length();
                    from += got;
                } while (got == MyDatas.EVERYTIME_SYNC_NUM);
                myDatabase.insertWpss("feature", fetchRows("/feature"));
                // Cleared only after both tables are stored, then the grid reloads from the
                // database.
                MyDatas.IS_FIRSTLOGIN_NEW = false;
                loadDBDatasTask();
            } catch (Exception e) {
                Debug.v("sync failed: " + e);
            }
        }).start();
    }

    private static JSONArray fetchRows(String path) throws Exception {
        // The stream is closed whether parsing succeeds or throws.
        try (InputStream in = new URL(MyDatas.serverURL + path).openStream()) {
            return new JSONArray(MyDatas.inputStream2String(in));
        }
    }
}
