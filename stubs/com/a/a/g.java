package com.a.a;

import android.content.Context;

/**
 * Stand-in for the attribution SDK's configuration.
 */
public final class g {
    final String token;
    final String environment;
    ag logLevel = null;
    aj listener = null;

    public g(Context context, String token, String environment) {
        this.token = token;
        this.environment = environment;
    }

    public void a(ag logLevel) {
        this.logLevel = logLevel;
    }

    public void a(aj listener) {
        this.listener = listener;
    }
}
