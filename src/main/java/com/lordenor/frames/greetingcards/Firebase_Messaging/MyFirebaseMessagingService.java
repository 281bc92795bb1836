/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification part into a system
 * notification. Tapping it opens landing_Activity. onMessageReceived logs the message and drops
 * data-only messages. It then hands the title and body to showNotification, which builds the tap
 * intent and posts the notification. New registration tokens are only logged, not stored or sent
 * anywhere.
 */
package com.lordenor.frames.greetingcards.Firebase_Messaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        Log.d("myfilters", "Refreshed token received");
    }

    // [START receive_message]
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("myfilters", "From: " + remoteMessage.getFrom());
        // A data-only message has no notification part, so there is nothing to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.e("myfilters", "Notification Message Body: " + remoteMessage.getNotification().getBody());
        showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
    }
    // [END receive_message]

    private void showNotification(String title, String messageBody) {
        Intent intent = new Intent(this, landing_Activity.class);
        // With CLEAR_TOP, if landing_Activity is already in the task, the activities above it are
        // closed and it is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes this pending intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_icon);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // With a fixed id of 0, each new message replaces the notification already shown instead
        // of adding another one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
