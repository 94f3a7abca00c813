/*
 * Keeps notification records in one local SQLite table and turns rows back into Notification
 * beans. SQLiteOpenHelper calls onCreate the first time the database is opened and onUpgrade when
 * the constructor's version rises. Every other method opens the database itself through
 * getReadableDatabase or getWritableDatabase, so callers only need a DBConnection. Inserts and
 * updates write columns by name, but getAllNotification reads them by position, so both rely on
 * the column order set in onCreate.
 */
package com.ralnolor.apttten.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnolor.apttten.bean.Notification;

import java.util.ArrayList;
import java.util.HashMap;

public class  DBConnection extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MyDBName.db";
    public static final String NOTIFICATION_TABLE_NAME = "notification";
    public static final String NOTIFICATION_COLUMN_EVENTCODE = "eventcode";
    public static final String NOTIFICATION_COLUMN_NAME = "userName";
    public static final String NOTIFICATION_COLUMN_BODY = "body";
    public static final String NOTIFICATION_COLUMN_TITLE = "title";
    public static final String NOTIFICATION_COLUMN_URL = "url";
    public static final String NOTIFICATION_COLUMN_VIEWSTATUS = "viewstatus";
    private HashMap hashMap;

    public DBConnection(Context context) {
        // Version 1 is fixed here. Raising it makes onUpgrade run on devices that already have the
        // file.
        super(context, DATABASE_NAME,null, 1);
    }

    // Called when the database is created for the FIRST time.
    // If a database already exists on disk with the same DATABASE_NAME, this method will NOT be called.
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order matters: getAllNotification reads index 1 (userCode) through 8 (viewstatus)
        // by position and skips index 0. SQLite fills date itself when an insert leaves it out,
        // and none of the inserts in this code set it.
        db.execSQL("CREATE TABLE notification( date TEXT DEFAULT CURRENT_DATE, userCode text, userName text, notificationType text, eventcode text, body text, title text, url text, viewstatus text)");

    }


    // Called when the database needs to be upgraded.
    // This method will only be called if a database already exists on disk with the same DATABASE_NAME,
    // but the version passed to the constructor is different than the version of the database that exists on disk.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Every stored notification is lost on a version change, because the table is dropped
        // before onCreate builds it again empty.
        db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATION_TABLE_NAME);
        onCreate(db);
    }

    public boolean insertNotification (String eventCode, String userCode, String userName, String notificationType, String body, String title, String url , String viewStatus) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("eventcode",eventCode );
        contentValues.put("userCode",userCode );
        contentValues.put("userName",userName );
        contentValues.put("notificationType",notificationType );
        contentValues.put("body",body );
        contentValues.put("title",title );
        contentValues.put("url",url );
        contentValues.put("viewstatus",viewStatus );

        // SQLiteDatabase.insert returns -1 when the row cannot be written; any other value is the
        // new row id.
        if (db.insert(NOTIFICATION_TABLE_NAME, null, contentValues) == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getData(String eventCode) {
        SQLiteDatabase db = this.getReadableDatabase();
        // A null event code matches no row
        if (eventCode == null) {
            // "where 0" is false for every row, so the caller gets an empty cursor that still has
            // the table's columns instead of null. The caller owns the returned cursor and must
            // close it.
            return db.rawQuery( "select * from "+NOTIFICATION_TABLE_NAME+ " where 0" , null );
        }
        // The event code is passed as a bound argument, so quotes in it cannot change the SQL.
        Cursor res = db.rawQuery( "select * from "+NOTIFICATION_TABLE_NAME+ " where eventcode=?" , new String[] { eventCode } );
        return res;
    }

    public int numberOfRows() {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int here.
        int numRows = (int) DatabaseUtils.queryNumEntries(db, NOTIFICATION_TABLE_NAME);
        return numRows;
    }

    public boolean updateNotification (String eventCode, String userCode, String userName, String notificationType, String body, String title, String url , String viewStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("eventcode",eventCode );
        contentValues.put("userCode",userCode );
        contentValues.put("userName",userName );
        contentValues.put("notificationType",notificationType );
        contentValues.put("body",body );
        contentValues.put("title",title );
        contentValues.put("url",url );
        contentValues.put("viewstatus",viewStatus );
        // Every row whose eventcode equals the argument is overwritten, including eventcode itself
        // with the same value. The method returns true whatever number of rows update reports,
        // including zero.
        db.update(NOTIFICATION_TABLE_NAME, contentValues, NOTIFICATION_COLUMN_EVENTCODE + " = ? ", new String[] { eventCode } );
        return true;
    }

    public Integer deleteNotification () {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row in the table; the result is the number of rows
        // removed.
        return db.delete(NOTIFICATION_TABLE_NAME, null, null);
    }

    public ArrayList<Notification> getAllNotification(String query) {
        ArrayList<Notification> notifications = new ArrayList<Notification>();
        SQLiteDatabase db = this.getReadableDatabase();
        // The query must return the table's columns in table order, such as "select * from
        // notification", because the fields below are read by fixed index.
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Notification notification = new Notification();

                notification.setUserCodeN(cursor.getString(1));
                notification.setUserNameN(cursor.getString(2));
                notification.setNotificationType(cursor.getString(3));
                notification.setEventCode(cursor.getString(4));
                notification.setBody(cursor.getString(5));
                notification.setTitle(cursor.getString(6));
                notification.setUrl(cursor.getString(7));
                notification.setViewStatus(cursor.getString(8));

                notifications.add(notification);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here once every row has been copied into a bean, so the returned
        // list does not depend on it.
        cursor.close();
        return notifications;
    }

    /** Runs the same row mapping as getAllNotification; the query picks the unviewed rows. */
    public ArrayList<Notification> getUnViewedNotification(String query) {
        return getAllNotification(query);
    }
}
