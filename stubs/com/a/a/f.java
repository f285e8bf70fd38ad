package com.a.a;

/**
 * Stand-in for the attribution SDK's attribution: three text fields.
 */
public final class f {
    public final String a;
    public final String b;
    public final String c;

    public f(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
