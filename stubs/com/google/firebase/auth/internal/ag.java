package com.google.firebase.auth.internal;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for the sign-in service's user of an app; a() is its uid.
 */
public class ag {
    public final FirebaseApp app;
    private final String uid;

    public ag(FirebaseApp app, String uid) {
        this.app = app;
        this.uid = uid;
    }

    public String a() {
        return uid;
    }
}
