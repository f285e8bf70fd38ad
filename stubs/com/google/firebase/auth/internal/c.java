package com.google.firebase.auth.internal;

/**
 * Stand-in for the sign-in service's request for a credential.
 */
public class c {
    public final com.google.firebase.auth.c credential;

    private c(com.google.firebase.auth.c credential) {
        this.credential = credential;
    }

    public static c a(com.google.firebase.auth.c credential, String tenantId) {
        return new c(credential);
    }

    public c a(boolean returnSecureToken) {
        return this;
    }
}
