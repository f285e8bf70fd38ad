package com.google.firebase.auth.internal;

import com.google.firebase.auth.d;

/**
 * Stand-in for the sign-in service's result, holding the signed-in user.
 */
public class aa implements d {
    public final ag user;

    public aa(ag user) {
        this.user = user;
    }
}
