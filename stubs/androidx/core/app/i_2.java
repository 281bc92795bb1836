// Stands in for androidx.core.app.NotificationCompat (shrunk i_2); its Builder e_2 sets title (k),
// text (j), auto-cancel (f), small icon (u), content intent (i) and builds the Notification (b).
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

public class i_2 {
    public static class e_2 {
        static final String CHANNEL = "default";
        private final Notification.Builder builder;

        public e_2(Context context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, CHANNEL);
        }

        public e_2 k(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public e_2 j(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public e_2 f(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public e_2 u(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public e_2 i(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }
}
