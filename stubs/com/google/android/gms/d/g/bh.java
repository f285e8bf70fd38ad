package com.google.android.gms.d.g;

import com.google.firebase.auth.ad;

/**
 * Stand-in for the sign-in service's request to reauthenticate with a phone credential.
 */
public final class bh {
    private final ad credential;

    public bh(ad credential, String tenantId) {
        this.credential = credential;
    }

    public ad a() {
        return credential;
    }
}
