/*
 * SQLiteOpenHelper for draft.db at version 1. Its onCreate builds the one drafts table, named by
 * DraftDBManager.TABLE_NAME.
 */
package cn.valmevik.sayingwrod.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the drafts database and creates draft_table: id (key), name, content (the video object as
 * JSON), target (TargetType value), time (ms) and needRestore (1 = restore on start).
 */
public class TasksManagerDBOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "draft.db";
    public static final int DATABASE_VERSION = 1;

    public TasksManagerDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table as it is. needRestore falls back to 0 when an
        // insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DraftDBManager.TABLE_NAME + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, "
                + "content TEXT, "
                + "target INTEGER, "
                + "time INTEGER, "
                + "needRestore INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
