/*
 * Single sign-on that reads state from GetAuthStateUseCase and logs out through
 * AuthStateRepository. Login starts CalbeTecActivity through the caller's ActivityResultLauncher,
 * so the result goes back to whoever registered that launcher.
 */
package com.velvira.ANWBWegenwacht.data.remote

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.auth2.AuthStateRepository
import app.feedback.Feedback
import nl.cyrevel.foundation.modules.calbeTec.CalbeTecActivity
import app.auth3.SessionState
import auth4.GetAuthStateUseCase

class RemoteSingleSignOnImpl(private val authStateRepository: AuthStateRepository,
                             private val authStateUseCase: GetAuthStateUseCase) : RemoteSingleSignOnService {

    /**
     * Assigned once at construction, so every reader shares the same flow instance.
     */
    override val accountStatusFlow = authStateUseCase.observeAuthState()

    /**
     * A getter, so each read asks the use case again instead of caching the state.
     */
    override val accountStatus: SessionState
        get() = authStateUseCase.currentAuthState()

    override fun logIn(activity: Activity, launcher: ActivityResultLauncher<Intent>){
        val loginIntent = CalbeTecActivity.createIntent(
                context = activity,
                loginConfig = Feedback.Rejected)
            .apply {
                // If the login activity already runs in the task, the activities above it are
                // cleared and that instance is reused instead of stacking a second one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        launcher.launch(loginIntent)
    }

    override fun logOut() {
        authStateRepository.logout()
    }
}
