package org.cocos2dx.javascript;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the attribution SDK's entry points, which would refuse the placeholder app
 * token: it keeps the configuration, logs what it is given and answers the attribution that a test
 * sets.
 */
@Implements(Adjust.class)
public class ShadowAdjust {
    static final String TAG = "ShadowAdjust";
    /**
     * These are static so a test can reach what the application passed in, such as its attribution
     * listener, and set what getAttribution returns.
     */
    static AdjustConfig config = null;
    static AdjustAttribution attribution = null;

    @Implementation
    protected static void onCreate(AdjustConfig config) {
        ShadowAdjust.config = config;
        // The app token and environment are logged so a test can check how the SDK was started.
        Log.i(TAG, "start " + config.appToken + " " + config.environment);
    }

    @Implementation
    protected static void trackEvent(AdjustEvent event) {
        // Unset revenue, currency and parameters are logged as "null".
        Log.i(TAG, "event " + event.eventToken + " revenue " + event.revenue + " " + event.currency
                + " parameters " + event.callbackParameters);
    }

    @Implementation
    protected static void onResume() {
        Log.i(TAG, "resume");
    }

    @Implementation
    protected static void onPause() {
        Log.i(TAG, "pause");
    }

    @Implementation
    protected static AdjustAttribution getAttribution() {
        // Returns whatever the test set last, or null if it set nothing.
        return attribution;
    }
}
