package com.google.android.gms.d.g;

import com.google.firebase.auth.e;

/**
 * Stand-in for the sign-in service's request to reauthenticate with an email link.
 */
public final class bf {
    private final e credential;

    public bf(e credential) {
        this.credential = credential;
    }

    public e a() {
        return credential;
    }
}
