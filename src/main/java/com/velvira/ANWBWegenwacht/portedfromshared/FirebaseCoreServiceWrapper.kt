package com.velvira.ANWBWegenwacht.portedfromshared

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Initializes Firebase for the given context when it has not been initialized yet.
 */
class FirebaseCoreServiceWrapper(private val context: Context) {
    /**
     * Calling start again does nothing once the lookup finds an existing instance, so
     * initialization runs at most once per successful lookup.
     */
    fun start() {
        if (!this.isFirebaseInitialized) {
            FirebaseApp.initializeApp(context)
        }
    }

    private val isFirebaseInitialized: Boolean
        get() = FirebaseApp.getApps(context).isNotEmpty()
}
