/*
 * Inserts one notification row through the DBConnection it is given, filling six of the table's
 * columns by their constant names. userCode and notificationType stay null, and date takes its
 * column default.
 */
package com.ralnolor.apttten.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DataQuery {

    public static boolean insertNotification(DBConnection helper, String eventcode,
                                        String name, String body, String title ,String url , String viewstatus  ) {
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBConnection.NOTIFICATION_COLUMN_NAME, name);
        values.put(DBConnection.NOTIFICATION_COLUMN_EVENTCODE, eventcode);
        values.put(DBConnection.NOTIFICATION_COLUMN_BODY, body);
        values.put(DBConnection.NOTIFICATION_COLUMN_TITLE, title);
        values.put(DBConnection.NOTIFICATION_COLUMN_URL, url);
        values.put(DBConnection.NOTIFICATION_COLUMN_VIEWSTATUS, viewstatus);
        Log.e("valuesAssessment","=>>"+values);
        long newRowId = db.insert(DBConnection.NOTIFICATION_TABLE_NAME, null, values);

        // insert returns -1 on failure, which becomes false here; any row id means success.
        if (newRowId == -1)
            return false;
        else return true;
    }


}
