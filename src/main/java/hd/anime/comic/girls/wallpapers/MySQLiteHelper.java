package hd.anime.comic.girls.wallpapers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {
	private static MySQLiteHelper mInstance;

	public MySQLiteHelper(Context context) {
		super(context, "wp.mp3", null, 3);
	}

	public static synchronized MySQLiteHelper getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new MySQLiteHelper(context);
		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Debug.v("*****DB*****OnUpdate");
		db.execSQL("CREATE TABLE IF NOT EXISTS wps (_id integer primary key,"
				+ "filename text,title text,downloads text,ratings text,category text,favorite text,icheck text);");
		db.execSQL("CREATE TABLE IF NOT EXISTS feature (_id integer primary key,"
				+ "filename text,title text,downloads text,ratings text,category text,favorite text,icheck text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Debug.v("*****DB*****OnUpgrade");
		db.execSQL("DROP TABLE IF EXISTS wps");
		db.execSQL("DROP TABLE IF EXISTS feature");
		onCreate(db);
	}

}
