/*
 * Derives the session state from an AppAuth AuthState by reading the relation number and account
 * status claims from the parsed ID token. fromAuthState returns Authorized only when the state is
 * authorized, a parsed ID token exists and both claims come out non-null. Any gap yields
 * Unauthorized.
 */
package app.auth3

import net.openid.appauth.AuthState
import nl.cyrevel.foundation.common.data.auth.model.AnwbAccountStatus
import nl.cyrevel.foundation.common.data.auth.model.Claim

sealed class SessionState {
    data class Authorized(val relationNumber: String, val accountStatus: AnwbAccountStatus) :
        SessionState()

    object Unauthorized : SessionState()

    companion object {
        fun fromAuthState(authState: AuthState): SessionState {
            if (!authState.isAuthorized) return Unauthorized

            // With no parsed ID token there are no claims, so even an authorized AuthState is
            // treated as Unauthorized.
            val claimsMap = authState.parsedIdToken?.additionalClaims ?: return Unauthorized

            // A missing or non-String claim becomes null, which makes the session Unauthorized.
            val relationNumber = claimsMap[Claim.RelationNumber.key] as? String
            val accountStatus = (claimsMap[Claim.AccountStatus.key] as? String)?.let {
                AnwbAccountStatus.fromSerialName(it)
            }

            // Authorized only when both claims are present and valid
            return if (relationNumber != null && accountStatus != null) {
                Authorized(relationNumber, accountStatus)
            } else {
                Unauthorized
            }
        }
    }
}
