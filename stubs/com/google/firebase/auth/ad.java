package com.google.firebase.auth;

/**
 * Stand-in for the sign-in service's phone credential, naming the phone number's account.
 */
public class ad extends c {

    public ad(String phoneNumber) {
        super(phoneNumber);
    }

    public ad a(boolean autoRetrieval) {
        return this;
    }
}
