// Stand-in for Applozic's MobiComUserPreference (library not served): the chat user's state, kept in SharedPreferences.
package com.applozic.mobicomkit.api.account.user;

import android.content.Context;
import android.content.SharedPreferences;

public class MobiComUserPreference {
    public static final String PREFERENCES = "applozic_user";
    public static final String KEY_REGISTERED = "registered";
    public static final String KEY_PUSH_NOTIFICATION_ID = "pushNotificationId";

    private final SharedPreferences preferences;

    private MobiComUserPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static MobiComUserPreference getInstance(Context context) {
        return new MobiComUserPreference(context);
    }

    /** Whether a chat user was registered on this device; false until one is. */
    public boolean isRegistered() {
        return preferences.getBoolean(KEY_REGISTERED, false);
    }
}
