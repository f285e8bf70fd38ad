/*
 * Stub of the attribution SDK's tracker: it only logs configuration and events, while the real SDK
 * sends them to its service.
 */
package com.kochava.base;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the attribution SDK's tracker (an ad attribution service): it logs what it is
 * given, and holds the attribution JSON that the service answers, delivered with
 * deliverAttribution.
 */
public final class Tracker {
    private static final String TAG = "Tracker";
    private static Configuration configuration = null;
    private static String attribution = "";

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
        Log.i(TAG, "configure " + configuration.appGuid + " log level " + configuration.logLevel);
    }

    public static String getAttribution() {
        return attribution;
    }

    public static void sendEvent(Event event) {
        Log.i(TAG, "event type " + event.type + " user " + event.userId + " price " + event.price
                + " " + event.currency);
    }

    /** The attribution service's answer: kept for getAttribution() and handed to the listener. */
    public static void deliverAttribution(String attributionJSON) {
        attribution = attributionJSON;
        if (configuration != null && configuration.listener != null) {
            configuration.listener.onAttributionUpdated(attributionJSON);
        }
    }

    public static final class Configuration {
        private String appGuid = null;
        private int logLevel = 0;
        private AttributionUpdateListener listener = null;

        /**
         * The context is ignored in this stub, unlike the real SDK, which uses it to start
         * tracking.
         */
        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public static final class Event {
        private final int type;
        private String userId = null;
        private double price = 0;
        private String currency = null;

        public Event(int type) {
            this.type = type;
        }

        public Event setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Event setPrice(double price) {
            this.price = price;
            return this;
        }

        public Event setCurrency(String currency) {
            this.currency = currency;
            return this;
        }
    }
}
