// Stand-in for Firebase's FirebaseApp (an outside service that can't be had here): holds the
// options of the default app of this process; a later call replaces them.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;
    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return defaultApp = new FirebaseApp(options);
    }
}
