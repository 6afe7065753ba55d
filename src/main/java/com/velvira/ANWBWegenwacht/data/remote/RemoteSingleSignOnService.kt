/*
 * Sign-in contract: a flow and a snapshot of SessionState, login through an activity result
 * launcher, and logout.
 */
package com.velvira.ANWBWegenwacht.data.remote

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.Flow
import app.auth3.SessionState

interface RemoteSingleSignOnService {
    val accountStatusFlow: Flow<SessionState>
    fun logIn(activity: Activity, launcher: ActivityResultLauncher<Intent>)

    val accountStatus : SessionState
    fun logOut()
}
