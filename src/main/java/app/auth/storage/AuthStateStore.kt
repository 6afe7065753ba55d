/*
 * Persists an AppAuth AuthState as JSON under the "AuthState" SharedPreferences key, and returns a
 * fresh empty state when nothing is stored or the stored JSON fails to parse.
 */
package app.auth.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import logging.facade.LogFacade
import net.openid.appauth.AuthState
import org.json.JSONException

class AuthStateStore(private val prefs: SharedPreferences) {

    fun loadAuthState(): AuthState {
        return try {
            val jsonString: String? = prefs.getString("AuthState", null)
            if (jsonString != null) {
                AuthState.jsonDeserialize(jsonString)
            } else {
                AuthState()
            }
        } catch (jsonEx: JSONException) {
            LogFacade.warnWith(jsonEx, "Failed to deserialize stored auth state - discarding")
            AuthState()
        }
    }

    fun saveAuthState(authState: AuthState) {
        // commit = true writes synchronously, so the saved state is on disk before this returns.
        prefs.edit(commit = true) { putString("AuthState", authState.jsonSerializeString()) }
    }
}
