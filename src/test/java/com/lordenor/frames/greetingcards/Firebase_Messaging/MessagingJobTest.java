/*
 * Checks the push-message path end to end under Robolectric. The service is found through the
 * package manager by its messaging action, as the host would find it, then built and fed three
 * messages in order, and what it posts is read back from the shadow NotificationManager. The first
 * message checks the title, text, small icon, auto-cancel flag and that tapping opens
 * landing_Activity. The second checks that it takes the first one's place. The third carries no
 * notification part and must post nothing.
 */
package com.lordenor.frames.greetingcards.Firebase_Messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.lordenor.frames.greetingcards.Activities.landing_Activity;
import com.lordenor.frames.greetingcards.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push message: the messaging host hands it to the service, which posts a notification opening the app. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobTest {

    @Test
    public void aMessageShowsANotificationThatOpensTheStartScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The host finds the service by the messaging intent filter the manifest declares.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Flags 0 resolves against the services the manifest declares. found.get(0) throws when
        // nothing matches the action, so the test stops there if the service is not registered
        // under it.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), found.get(0).serviceInfo.name);
        // create() runs the service's onCreate so it is attached to the application context before
        // onMessageReceived is called directly.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, event).create().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(new RemoteMessage("sender", "Happy Birthday", "New birthday cards are in"));
        // Reads the notification posted with id 0 and no tag, so the service must post under that
        // id for this lookup to return anything.
        Notification shown = notifications.getNotification(0);
        assertEquals("Happy Birthday", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New birthday cards are in", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_icon, shown.getSmallIcon().getResId());
        // The FLAG_AUTO_CANCEL bit has to be set so that a tap on the notification also dismisses
        // it.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Firing the PendingIntent records an activity start on the shadow application, which
        // getNextStartedActivity then returns.
        shown.contentIntent.send();
        assertEquals(landing_Activity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        service.onMessageReceived(new RemoteMessage("sender", "New Year", "New year cards are in"));
        // The count stays at 1 and id 0 now holds the new title, so each message replaces the
        // previous notification rather than stacking.
        assertEquals(1, notifications.getAllNotifications().size());
        assertEquals("New Year", notifications.getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // a message with a data payload alone has no notification part: nothing new is shown
        service.onMessageReceived(new RemoteMessage("sender", null, null) {
            @Override
            public RemoteMessage.Notification getNotification() {
                return null;
            }
        });
        // Still one notification, so the service has to check getNotification for null before
        // building anything.
        assertEquals(1, notifications.getAllNotifications().size());
    }
}
