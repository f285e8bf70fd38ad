package com.google.firebase.auth;

/**
 * Stand-in for the sign-in service's credential: it names the account it signs in.
 */
public class c {
    public final String account;

    public c(String account) {
        this.account = account;
    }
}
