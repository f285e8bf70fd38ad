package com.freshchat.consumer.sdk;

/**
 * Stand-in for the support-chat SDK's unread-count callback.
 */
public interface UnreadCountCallback {
    void onResult(FreshchatCallbackStatus status, int count);
}
