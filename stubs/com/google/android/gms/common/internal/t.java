package com.google.android.gms.common.internal;

/**
 * Stand-in for the sign-in service's argument checks.
 */
public final class t {

    public static <T> T a(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static String a(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
