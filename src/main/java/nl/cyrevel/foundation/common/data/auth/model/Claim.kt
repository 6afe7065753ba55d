/*
 * Names the claim keys and builds a JSON object listing each one under "id_token" with a JSON null
 * value, for example {"id_token":{"relation_number":null,…}}.
 */
package nl.cyrevel.foundation.common.data.auth.model

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

internal enum class Claim(val key: String) {
    RelationNumber("relation_number"),
    AccountStatus("account_status"),
    LegacyEmailAddress("legacy_email_address"),
    LegacyUsername("legacy_username");

    companion object {
        fun toJsonObject(): JsonObject = buildJsonObject {
            putJsonObject("id_token") {
                // Keys follow declaration order, so any new constant is added automatically.
                values().forEach { claim ->
                    put(claim.key, null)
                }
            }
        }
    }
}
