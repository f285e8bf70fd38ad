package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.a.a.ag;
import com.a.a.aj;
import com.a.a.e;
import com.a.a.f;
import com.a.a.g;
import com.a.a.h;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Application subclass that sets up attribution tracking at process start and forwards activity
 * pause and resume to the tracker.
 */
public class AdjustApp extends Application {
    static private AdjustApp app = null;
    static private AppActivity activity = null;
    private static final String TAG = "TPR Adjust : ";

    /**
     * Only pause and resume are forwarded; registered once for the whole process, it covers every
     * activity.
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
            // Must pair with e.b() on resume so the tracker sees when the app leaves the
            // foreground.
            e.c();
        }

        @Override // android.app.Application.ActivityLifecycleCallbacks
        public void onActivityResumed(Activity activity) {
            e.b();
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

    public static void adjustRecord(String token){
        h adjustEvent = new h(token);
        e.a(adjustEvent);
    }

    public static void adjustPurchaseRecord(String token, float price){
        h adjustEvent = new h(token);
        // The price is always recorded in IDR whatever the caller's currency.
        adjustEvent.a(price, "IDR");
        e.a(adjustEvent);
    }

    public static void adjustEventTimeRecord(String token, String type, String time){
        h adjustEvent = new h(token);
        // Type and time are attached as plain string parameters; no format check is made.
        adjustEvent.a("event", type);
        adjustEvent.a("time", time);
        e.a(adjustEvent);
    }

    public static void getUserAttribution() {
        // Reads the current attribution synchronously; the success log is written without checking
        // the result.
        f attribution = e.d();
        Log.i(TAG, "adjust  重新获取归因回调成功");
        String thirdField = attribution.c;
        String secondField = attribution.b;
        String firstField = attribution.a;
        // Requires AppActivity.xx to be set, because the GL-thread post happens with no null
        // check.
        AppActivity.xx.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.atoCMethod.setSecAdjustInfo('" +
                    KochavaActivity.escapeJs(firstField) + "','" +
                    KochavaActivity.escapeJs(secondField) + "','" +
                    KochavaActivity.escapeJs(thirdField) + "')");
            }
        });
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        app = this;
        // The SDK is set up in onCreate so it is ready before any activity starts.
        g config = new g(this, "YOUR_ADJUST_APP_TOKEN", "production");
        config.a(ag.VERBOSE);
        config.a(new aj() {
            @Override
            public void a(f attribution) {
                Log.i(TAG, "adjust  首次归因回调成功");
                String thirdField = attribution.c;
                String secondField = attribution.b;
                String firstField = attribution.a;
                AppActivity.xx.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.atoCMethod.setAdjustInfo('" +
                            KochavaActivity.escapeJs(firstField) + "','" +
                            KochavaActivity.escapeJs(secondField) + "','" +
                            KochavaActivity.escapeJs(thirdField) + "')");
                    }
                });
            }
        });
        // The configuration is applied before the lifecycle callbacks are registered, so the first
        // resume already reaches a configured tracker.
        e.a(config);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }
}
