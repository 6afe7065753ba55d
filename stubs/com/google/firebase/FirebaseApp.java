/*
 * Stand-in for Firebase's FirebaseApp (Firebase is not served here and needs Google Play
 * services). It only holds the application context that the other Firebase stand-ins read.
 * On a device FirebaseInitProvider initializes it before the Application starts; a host that starts
 * no content providers before the Application (Robolectric) gets the same on first use, from the
 * process's current application.
 */
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return instance == null ? Collections.emptyList() : Collections.singletonList(instance);
    }

    public static synchronized FirebaseApp getInstance() {
        Context current = currentApplication();
        if (current != null && (instance == null || instance.applicationContext != current)) {
            instance = new FirebaseApp(current);
        }
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
