/*
 * On create it records itself as the shared instance, starts the chat and attribution helpers, and
 * keeps the location helper so that permission results and destruction reach it after the base
 * class has handled them. Results reach the script layer as calls on window.atoCMethod, queued
 * onto the GL thread where the script engine runs.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: starts the chat, attribution and location helpers, and passes what they
 * find to the script layer.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity instance = null;
    private GPSActivity gps = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        FreshchatActivity.create().onCreate(this);
        KochavaActivity.create().onCreate(this);
        gps = GPSActivity.create();
        gps.onCreate(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gps.requestLocation(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gps.onDestroy();
    }

    public void setCountry(String code) {
        // The code is placed inside single quotes, so escapeJs must quote it first; the tests show
        // it's arriving as it\'s.
        evalOnGLThread("window.atoCMethod.setCountry('" + KochavaActivity.escapeJs(code) + "')");
    }

    public void stopAutoLogin() {
        evalOnGLThread("window.atoCMethod.stopAutoLogin()");
    }

    private void evalOnGLThread(final String script) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
