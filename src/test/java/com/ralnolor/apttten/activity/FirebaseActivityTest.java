package com.ralnolor.apttten.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ralnolor.apttten.AppTestBase;
import com.ralnolor.apttten.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Firebase here has no Play services: the token request fails (the screen only logs it) and topic requests are
 * queued but never answered, so the screen shows no toast.
 */
public class FirebaseActivityTest extends AppTestBase {

    @Test
    public void theButtonsAskFirebaseForTheTokenAndTheTopic() {
        FirebaseActivity screen = Robolectric.buildActivity(FirebaseActivity.class).setup().get();
        assertTrue(FirebaseMessaging.getInstance().isAutoInitEnabled());

        screen.findViewById(R.id.btn_token).performClick();
        screen.findViewById(R.id.btn_subscribe).performClick();
        screen.findViewById(R.id.btn_unsubscribe).performClick();
        settle();

        // Firebase's own queue of topic operations: subscribe (S!) and unsubscribe (U!) the topic "Player"
        assertTrue(screen.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "").endsWith(",S!Player,U!Player"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
