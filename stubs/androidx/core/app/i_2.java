// Stands in for androidx.core.app.NotificationCompat (shrunk i_2); its Builder e_2 sets title (k),
// text (j), auto-cancel (f), small icon (u), content intent (i) and builds the Notification (b).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class i_2 {
    public static class e_2 {
        private final Notification.Builder builder;

        /** Like the library's deprecated constructor, the notification gets no channel. */
        @SuppressWarnings("deprecation")
        public e_2(Context context) {
            builder = new Notification.Builder(context);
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
