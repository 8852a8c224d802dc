// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common). The app ships no Firebase settings
// (google_app_id, api key, project id), so the served library's initializeApp returns null and Crashlytics and
// Messaging then throw "Default FirebaseApp is not initialized"; they would also call Google's servers.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
