package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the sign-in service's client; c() is the service that it sends requests to.
 */
public class aq implements Api.AnyClient {
    private final SignInService service = new SignInService();

    public SignInService c() {
        return service;
    }
}
