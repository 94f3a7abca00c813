// Stand-in for Applozic's RegisterUserClientService (library not served): keeps the chat user's push token.
package com.applozic.mobicomkit.api.account.register;

import android.content.Context;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;

/**
 * Saves the given push token in the chat user's SharedPreferences; apply() writes asynchronously.
 */
public class RegisterUserClientService {
    private final Context context;

    public RegisterUserClientService(Context context) {
        this.context = context;
    }

    public void updatePushNotificationId(String pushNotificationId) {
        context.getApplicationContext()
                .getSharedPreferences(MobiComUserPreference.PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putString(MobiComUserPreference.KEY_PUSH_NOTIFICATION_ID, pushNotificationId)
                .apply();
    }
}
