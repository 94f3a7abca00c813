// Stand-in for Applozic's chat SDK entry (library not served): tells the chat service's pushes from the app's own.
package com.applozic.mobicomkit;

import android.content.Context;

import java.util.Map;

public class Applozic {
    /** The data key that marks a push as the chat service's; the app's own pushes carry body, title, eventcode and type. */
    public static final String CHAT_PUSH_KEY = "applozic";

    public static boolean isApplozicNotification(Context context, Map<String, String> data) {
        return data != null && data.containsKey(CHAT_PUSH_KEY);
    }
}
