// Stand-in for Firebase Messaging's FirebaseMessagingService (see com/google/firebase/FirebaseApp.java): a plain
// Service whose callbacks the app overrides; messages reach it only through a caller (a test) handing one in.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
