/*
 * Handles Firebase Cloud Messaging callbacks. A message with a data payload enqueues a one-time
 * WorkManager job running MyWorker, and a notification payload is only logged. A new token is
 * passed to sendRegistrationToServer, whose body is empty. sendNotification builds a notification
 * on the default channel that opens AppActivity when tapped.
 */
package org.cocos2dx.javascript;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dewa.domino.slotgame.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessaging extends FirebaseMessagingService {

    private static final String TAG = "TPR: ";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The two payload checks below are independent, so a message carrying both is logged and
        // also schedules a job.
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }


    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");
        // Only the arrival is logged; the token itself is not written to the log.
        sendRegistrationToServer(token);
    }


    private void scheduleJob() {
        // Use WorkManager.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class).build();
        // Each data message enqueues its own new request; nothing merges repeated ones.
        WorkManager.getInstance().beginWith(work).enqueue();
        Log.d(TAG, "这是啥 这是啥.");
    }

    private void handleNow() {
        // Only logs.
        Log.d(TAG, "Short lived task is done.");
    }


    private void sendRegistrationToServer(String token) {
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, AppActivity.class);
        // CLEAR_TOP brings an existing AppActivity forward and closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes the pending intent usable once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The channel id comes from resources and must match the channel created below on Android
        // O and later.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.fcm_message))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 自 Android O（API 级别 26）起，应用需要提供名为一或以上的通知频道。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel with an id that already exists does not add a second channel.
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the previous one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
