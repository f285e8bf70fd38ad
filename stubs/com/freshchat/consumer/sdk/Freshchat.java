package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

/**
 * Stand-in for the support-chat SDK and its server: one per app, it keeps the config and the user
 * and logs them; with no server no message ever arrives, and the FAQ screen is shown by logging it.
 */
public class Freshchat {
    private static final String TAG = "Freshchat";
    private static Freshchat instance = null;
    private FreshchatConfig config = null;
    private FreshchatUser user = new FreshchatUser();

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
        Log.i(TAG, "init " + config);
    }

    /**
     * The callback runs before this call returns, while the SDK's own call answers later.
     */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        // No server, so no message has arrived to be unread.
        callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, 0);
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (config == null) {
            throw new MethodNotAllowedException("init must be called first");
        }
        this.user = user;
        Log.i(TAG, "user " + user);
    }

    public static void showFAQs(Context context) {
        Log.i(TAG, "FAQ screen for " + getInstance(context).user);
    }
}
