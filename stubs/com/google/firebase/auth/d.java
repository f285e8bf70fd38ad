package com.google.firebase.auth;

/**
 * Stand-in for the sign-in service's result of a sign-in.
 */
public interface d {
}
