package com.freshchat.consumer.sdk;

/**
 * Stand-in for the support-chat SDK's callback status.
 */
public enum FreshchatCallbackStatus {
    STATUS_SUCCESS
}
