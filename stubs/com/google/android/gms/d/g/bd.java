package com.google.android.gms.d.g;

/**
 * Stand-in for the sign-in service's request to reauthenticate with email and password.
 */
public final class bd {
    private final String email;
    private final String password;

    public bd(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    public String a() {
        return email;
    }

    public String b() {
        return password;
    }
}
