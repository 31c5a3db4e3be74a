// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the push service needs
// Google Play services): a plain Service; a message is delivered by calling onMessageReceived,
// a new registration token by calling onNewToken, as the host would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
