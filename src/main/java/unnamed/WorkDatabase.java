/*
 * Keeps scheduled work in an SQLite file, one work row per id and tag rows pointing at it by
 * work_id; enqueueUnique's check and replacement share one transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The work store: a row per work (states as in WorkStatus), its tags in a table of their own. */
public final class WorkDatabase extends SQLiteOpenHelper {
    // Work in these states is unfinished: enqueued, running or blocked.
    static final String UNFINISHED = "state IN (1, 2, 5)";

    public WorkDatabase(Context context) {
        // The file is opened lazily on first use; version 1 makes onCreate run once, when the file
        // is new.
        super(context, "workmanager.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY is the row id, so insert returns it for the tag rows.
        db.execSQL("CREATE TABLE work (id INTEGER PRIMARY KEY, name TEXT, task TEXT, period INTEGER, state INTEGER)");
        db.execSQL("CREATE TABLE work_tag (work_id INTEGER, tag TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Unfinished work of the same name is kept and the new work dropped; finished work of that name
     * is removed for the new one. period is 0 for one-off work.
     */
    public void enqueueUnique(String name, String task, List<String> tags, long period) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {name};
        db.beginTransaction();
        try {
            // Example: a row of this name in state 2 gives count 1, so nothing changes and the
            // call still commits.
            if (DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM work WHERE name = ? AND " + UNFINISHED, args) == 0) {
                // Tags go first, because their subquery needs the work rows that the next delete
                // removes.
                db.delete("work_tag", "work_id IN (SELECT id FROM work WHERE name = ?)", args);
                db.delete("work", "name = ?", args);
                ContentValues work = new ContentValues();
                work.put("name", name);
                work.put("task", task);
                work.put("period", period);
                work.put("state", 1);
                long id = db.insert("work", null, work);
                for (String tag : tags) {
                    ContentValues row = new ContentValues();
                    row.put("work_id", id);
                    row.put("tag", tag);
                    db.insert("work_tag", null, row);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, as when a step throws, endTransaction rolls every
            // change back.
            db.endTransaction();
        }
    }

    /** Cancels the unfinished work that where (" AND ...", its values in args) selects. */
    public void cancel(String where, Object... args) {
        // where must be empty or start with " AND"; an empty where cancels all unfinished work.
        getWritableDatabase().execSQL("UPDATE work SET state = 6 WHERE " + UNFINISHED + where, args);
    }

    public List<WorkStatus> statuses(String name) {
        List<WorkStatus> statuses = new ArrayList<>();
        // There is no ORDER BY, so row order is not fixed; the cursor closes even if reading
        // throws.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT state FROM work WHERE name = ?", new String[] {name})) {
            while (c.moveToNext()) {
                statuses.add(new WorkStatus(c.getInt(0)));
            }
        }
        return statuses;
    }
}
