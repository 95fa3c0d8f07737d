/*
 * Owns the downloading_file table. It creates the table on first open and, on any version change,
 * drops and recreates it, which discards every stored download. The schema version comes from
 * DownloadingFileProvider.getVersion().
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynorel.android.app.data.DownloadingFileProvider;

public final class DownloadDbHelper extends SQLiteOpenHelper {
    /**
     * The byte argument is ignored; it only selects this public overload.
     */
    public DownloadDbHelper(Context context, String name, byte unused) {
        this(context, name);
    }

    private DownloadDbHelper(Context context, String name) {
        super(context, name, null, DownloadingFileProvider.getVersion());
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    private static void createTable(SQLiteDatabase db) {
        // Progress, length and status are stored as integers, and the path is split into
        // parent_path and file_name.
        db.execSQL("CREATE TABLE downloading_file (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,url TEXT,type TEXT,length INTEGER,progress INTEGER,parent_path TEXT,file_name TEXT,status INTEGER);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS downloading_file;");
        createTable(db);
    }
}
