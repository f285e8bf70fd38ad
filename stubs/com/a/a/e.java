package com.a.a;

import android.util.Log;

/**
 * Stand-in for the install-attribution SDK's tracker (an ad attribution service): it logs what it
 * is given, and holds the attribution that the service answers, delivered with deliverAttribution.
 */
public final class e {
    private static final String TAG = "AttributionTracker";
    private static g config = null;
    private static f attribution = null;

    public static void a(g config) {
        e.config = config;
        Log.i(TAG, "start " + config.token + " " + config.environment + " " + config.logLevel);
    }

    public static void a(h event) {
        Log.i(TAG, "event " + event.token + " revenue " + event.revenue + " " + event.currency
                + " parameters " + event.parameters);
    }

    public static void b() {
        Log.i(TAG, "resume");
    }

    public static void c() {
        Log.i(TAG, "pause");
    }

    public static f d() {
        return attribution;
    }

    /** The attribution service's answer: kept for d() and handed to the configured listener. */
    public static void deliverAttribution(f answer) {
        attribution = answer;
        if (config != null && config.listener != null) {
            config.listener.a(answer);
        }
    }
}
