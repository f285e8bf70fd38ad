/*
 * Feeds messages and a new token to the messaging service and checks its log lines and whether a
 * worker ran. WorkManager is started the way androidx.startup does at process start, so the
 * service can enqueue work and the test can find it by the worker's class name, which WorkManager
 * adds as a tag.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingTest {
    private MyFirebaseMessaging service;

    @Before
    public void setUp() {
        // What the device does at process start: androidx.startup sets up WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dewa.domino.slotgame.androidx-startup");
        service = Robolectric.setupService(MyFirebaseMessaging.class);
    }

    /**
     * Arguments alternate key and value, so an odd count throws; the from key gives every message
     * the sender shown in the From line.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender1");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    private static List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance().getWorkInfosByTag(MyWorker.class.getName()).get();
    }

    @Test
    public void dataPayloadRunsWorker() throws Exception {
        service.onMessageReceived(message("level", "3"));
        // The worker runs off the main thread, so this polls up to 200 times with 25 ms sleeps,
        // about five seconds, idling the main looper between checks.
        for (int i = 0; i < 200 && !work().get(0).getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work().get(0).getState());
        assertEquals(List.of("From: sender1", "Message data payload: {level=3}", "这是啥 这是啥.",
                "Performing long running task in scheduled job"), logged("TPR: "));
    }

    @Test
    public void notificationPayload() throws Exception {
        // gcm.n.e set to 1 marks a notification payload, which only logs its body; the empty
        // message logs only its sender.
        service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.body", "You won"));
        service.onMessageReceived(message());
        assertEquals(List.of("From: sender1", "Message Notification Body: You won", "From: sender1"),
                logged("TPR: "));
        assertTrue(work().isEmpty());
    }

    @Test
    public void newToken() {
        service.onNewToken("token1");
        assertEquals(List.of("Refreshed token received"), logged("TPR: "));
    }
}
