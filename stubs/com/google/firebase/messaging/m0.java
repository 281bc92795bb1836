// Stand-in for Firebase's RemoteMessage under its shrunk name: s() = sender (from), u() = its
// notification, whose c() is the title and a() the body.
package com.google.firebase.messaging;

public class m0 {
    private final String from;
    private final Notification notification;

    public m0(String from, String title, String body) {
        this.from = from;
        this.notification = new Notification(title, body);
    }

    public String s() {
        return from;
    }

    public Notification u() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String c() {
            return title;
        }

        public String a() {
            return body;
        }
    }
}
