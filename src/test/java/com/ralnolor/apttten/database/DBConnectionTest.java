/*
 * Checks DBConnection's notification storage on the Robolectric application context. Rows are
 * inserted per user, read back through raw SQL filtered on userCode and viewstatus, and rewritten
 * as viewed. A second test stores a notification through DataQuery and reads it back by its event
 * code.
 */
package com.ralnolor.apttten.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.ralnolor.apttten.bean.Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBConnectionTest {

    @Test
    public void storesAPushForItsUserAndMarksItViewed() {
        DBConnection db = new DBConnection(RuntimeEnvironment.getApplication());
        db.insertNotification("EVT0000001", "USR0000001", "Arun", "event", "Nets at 9", "Practice", "", "0");
        // A row for a second user, which the userCode filter below must leave out.
        db.insertNotification("EVT0000002", "USR0000002", "Ethan", "event", "Gym", "Fitness", "", "0");

        List<Notification> mine = db.getUnViewedNotification(
                "select * from notification where userCode='USR0000001' and viewstatus='0'");
        assertEquals(1, mine.size());
        assertEquals("Nets at 9", mine.get(0).getBody());
        assertEquals("EVT0000001", mine.get(0).getEventCode());

        // Rewrites the row with viewstatus "1"; afterwards the unviewed query finds nothing and
        // the full query shows the new status.
        db.updateNotification("EVT0000001", "USR0000001", "Arun", "event", "Nets at 9", "Practice", "", "1");
        assertEquals(0, db.getUnViewedNotification(
                "select * from notification where userCode='USR0000001' and viewstatus='0'").size());
        assertEquals("1", db.getAllNotification("select * from notification where userCode='USR0000001'")
                .get(0).getViewStatus());
    }

    @Test
    public void dataQueryStoresANotificationUnderItsName() {
        DBConnection db = new DBConnection(RuntimeEnvironment.getApplication());
        // DataQuery takes no user code, only the name, which lands in the userName column.
        assertTrue(DataQuery.insertNotification(db, "EVT0000003", "Arun", "Nets at 9", "Practice", "", "0"));
        // getData looks the row up by the event code given to DataQuery; moveToFirst fails the
        // test if nothing was stored.
        Cursor stored = db.getData("EVT0000003");
        assertTrue(stored.moveToFirst());
        assertEquals("Arun", stored.getString(stored.getColumnIndexOrThrow("userName")));
    }
}
