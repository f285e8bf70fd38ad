package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity: no renderer; it registers itself with
 * Cocos2dxHelper and runs GL-thread work on the UI thread.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    public void runOnGLThread(Runnable runnable) {
        // The UI thread is used here; Cocos2d-x queues this onto its GL thread.
        runOnUiThread(runnable);
    }
}
