/*
 * Stores one MembershipDetails value as a JSON string under a single SharedPreferences key, and
 * reads it back with kotlinx.serialization.
 */
package app.membership

import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails

class MembershipStore(private val sharedPrefsForMembershipDetails: SharedPreferences) {
    fun getMembershipDetails() : MembershipDetails? {
        return sharedPrefsForMembershipDetails.getString("MembershipDetails", null)?.let {
            // A stored string that fails to decode gives null instead of an exception, so corrupt
            // data reads the same as no data.
            runCatching { Json.decodeFromString<MembershipDetails?>(it) }.getOrNull()
        }
    }

    fun saveMembershipDetails(value: MembershipDetails?) {
        if (value != null) {
            sharedPrefsForMembershipDetails.edit().putString(
                "MembershipDetails",
                Json.encodeToString(value)
            ).apply()
        } else {
            // Saving null removes the key, so the next read returns null.
            sharedPrefsForMembershipDetails.edit().remove("MembershipDetails").apply()
        }
    }
}
