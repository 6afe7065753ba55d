package com.velvira.ANWBWegenwacht.data.remote

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.e_2
import app.auth3.SessionState

/**
 * accountStatusFlow reports changes over time; accountStatus gives the current state on demand.
 */
interface RemoteSingleSignOnService {
    val accountStatusFlow: e_2<SessionState>
    fun logIn(activity: Activity, launcher: ActivityResultLauncher<Intent>)

    val accountStatus : SessionState
    fun logOut()
}
