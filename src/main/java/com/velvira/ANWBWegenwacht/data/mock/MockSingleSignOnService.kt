/*
 * Fakes single sign-on from MockDataConfig.ssoResponse. LOGGEDIN gives an authorized, active
 * session, and any other value, including the default LOGGEDOUT, gives an unauthorized one.
 */
package com.velvira.ANWBWegenwacht.data.mock

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.auth3.SessionState
import com.velvira.ANWBWegenwacht.data.remote.RemoteSingleSignOnService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import nl.cyrevel.foundation.common.data.auth.model.AnwbAccountStatus

class MockSingleSignOnService : RemoteSingleSignOnService {

    /**
     * A new one-element flow is built on each access, so collectors see the config value at access
     * time and not later changes.
     */
    override val accountStatusFlow: Flow<SessionState> get() = flowOf(
        value = if (MockDataConfig.ssoResponse == MockDataResponse.LOGGEDIN)
            SessionState.Authorized("12345", AnwbAccountStatus.Active)
        else
            SessionState.Unauthorized
    )

    override val accountStatus: SessionState get() =
        if (MockDataConfig.ssoResponse == MockDataResponse.LOGGEDIN)
            SessionState.Authorized("12345", AnwbAccountStatus.Active)
        else
            SessionState.Unauthorized

    /**
     * Login and logout do nothing, so the session changes only through MockDataConfig.ssoResponse.
     */
    override fun logIn(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // no-op
    }

    override fun logOut() {
        // no-op
    }
}
