// Stand-in for Firebase Cloud Messaging's service: a plain Service whose hooks the push host calls,
// o() with a received message and q() with a new token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void o(m0 message) {
    }

    public void q(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
