package com.freshchat.consumer.sdk.exception;

/**
 * Stand-in for the support-chat SDK's refusal of a call made too early.
 */
public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
