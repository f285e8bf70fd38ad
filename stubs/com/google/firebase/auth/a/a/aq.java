package com.google.firebase.auth.a.a;

/**
 * Stand-in for the sign-in service's client; c() is the service that it sends requests to.
 */
public class aq {
    private final SignInService service = new SignInService();

    public SignInService c() {
        return service;
    }
}
