package com.google.android.gms.d.g;

import com.google.firebase.auth.internal.c;

/**
 * Stand-in for the sign-in service's request to reauthenticate with a credential.
 */
public final class bb {
    private final c request;

    public bb(c request) {
        this.request = request;
    }

    public c a() {
        return request;
    }
}
