package com.google.firebase.auth.internal;

/**
 * Stand-in for the sign-in host's callback: it keeps the refreshed user and its token.
 */
public class t {
    public String token = null;
    public ag user = null;

    public void a(String token, ag user) {
        this.token = token;
        this.user = user;
    }
}
