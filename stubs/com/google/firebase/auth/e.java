package com.google.firebase.auth;

/**
 * Stand-in for the sign-in service's email-link credential, naming the email's account.
 */
public class e extends c {

    public e(String email) {
        super(email);
    }
}
