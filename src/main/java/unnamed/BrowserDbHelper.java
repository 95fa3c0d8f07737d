/*
 * Creates the version 1 SQLite schema for browsing history and bookmarks when the database is
 * first opened.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynorel.android.app.data.BrowserItemProvider;

public final class BrowserDbHelper extends SQLiteOpenHelper {
    final BrowserItemProvider provider;

    public BrowserDbHelper(BrowserItemProvider browserItemProvider, Context context) {
        super(context, "brownload", null, 1);
        this.provider = browserItemProvider;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // UNIQUE(url) ON CONFLICT REPLACE keeps one history row per URL: inserting a URL that is
        // already stored deletes the old row and inserts the new one with a fresh _id.
        db.execSQL("CREATE TABLE history_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,title TEXT,date INTEGER, UNIQUE(url) ON CONFLICT REPLACE);");
        // Bookmarks have no uniqueness constraint, so the same URL can be stored more than once.
        db.execSQL("CREATE TABLE bokmarks_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT,title TEXT,date INTEGER);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
