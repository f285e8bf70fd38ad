/*
 * Starts Adjust tracking when the process starts, forwards every activity pause and resume to it,
 * and offers static helpers the game calls to record events. Attribution values are pushed into
 * the Cocos JavaScript layer by posting evalString calls on the GL thread of AppActivity.instance.
 * Each value passes through KochavaActivity.escapeJs before it is placed between single quotes.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdjustApp extends Application {
    /**
     * Assigned to this instance in onCreate.
     */
    static private AdjustApp app = null;
    static private AppActivity activity = null;
    private static final String TAG = "TPR Adjust : ";

    /**
     * Registered once in onCreate, so every activity in the process reports to Adjust; only pause
     * and resume do anything.
     */
    private static final class ActivityLifecycleTracker implements ActivityLifecycleCallbacks {

        private ActivityLifecycleTracker() {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityDestroyed(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityPaused(Activity activity) {
            // Must pair with Adjust.onResume() so the tracker sees when the app leaves the
            // foreground.
            Adjust.onPause();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
            // Counterpart of the onPause call, made for each activity that resumes.
            Adjust.onResume();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStarted(Activity activity) {
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityStopped(Activity activity) {
        }
    }

    /**
     * Sends a bare event identified by token, with no revenue or parameters.
     */
    public static void adjustRecord(String token){
        AdjustEvent adjustEvent = new AdjustEvent(token);
        Adjust.trackEvent(adjustEvent);
    }

    public static void adjustPurchaseRecord(String token, float price){
        AdjustEvent adjustEvent = new AdjustEvent(token);
        // The currency is always IDR; a price of 15000.0f is recorded as 15000 IDR.
        adjustEvent.setRevenue(price, "IDR");
        Adjust.trackEvent(adjustEvent);
    }

    public static void adjustEventTimeRecord(String token, String type, String time){
        AdjustEvent adjustEvent = new AdjustEvent(token);
        // Two callback parameters, "event" and "time", carry the given strings unchanged.
        adjustEvent.addCallbackParameter("event", type);
        adjustEvent.addCallbackParameter("time", time);
        Adjust.trackEvent(adjustEvent);
    }

    public static void getUserAttribution() {
        // Reads the current attribution on demand; its values go to setSecAdjustInfo, while the
        // first attribution from the listener goes to setAdjustInfo.
        AdjustAttribution attribution = Adjust.getAttribution();
        Log.i(TAG, "adjust  重新获取归因回调成功");
        String network = attribution.network;
        String trackerName = attribution.trackerName;
        String trackerToken = attribution.trackerToken;
        // Requires AppActivity.instance to be set, because the GL-thread post happens with no
        // null check.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Arguments go in the order tracker token, tracker name, network; escaping turns
                // O'Brien into O\'Brien, so a quote cannot end the string literal.
                Cocos2dxJavascriptJavaBridge.evalString("window.atoCMethod.setSecAdjustInfo('" +
                    KochavaActivity.escapeJs(trackerToken) + "','" +
                    KochavaActivity.escapeJs(trackerName) + "','" +
                    KochavaActivity.escapeJs(network) + "')");
            }
        });
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        app = this;
        // Uses the production environment; the next line turns on verbose logging.
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        config.setLogLevel(LogLevel.VERBOSE);
        // Fires when Adjust reports attribution and sends the same three values, in the same
        // order, to setAdjustInfo; it also relies on AppActivity.instance being set.
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                Log.i(TAG, "adjust  首次归因回调成功");
                String network = attribution.network;
                String trackerName = attribution.trackerName;
                String trackerToken = attribution.trackerToken;
                AppActivity.instance.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.atoCMethod.setAdjustInfo('" +
                            KochavaActivity.escapeJs(trackerToken) + "','" +
                            KochavaActivity.escapeJs(trackerName) + "','" +
                            KochavaActivity.escapeJs(network) + "')");
                    }
                });
            }
        });
        // The SDK is configured here, before the tracker that forwards resumes to it is
        // registered.
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
