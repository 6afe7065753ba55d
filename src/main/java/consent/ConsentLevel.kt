/*
 * Models three ordered consent levels, each tied to a policy version string, and stores them in
 * PreferencesStorage under four keys derived from one setting key. On read, the serializer
 * rebuilds the level through create, so a stored integer outside 1 to 3 yields no setting. matches
 * is true only when the check is a ConsentLevel with an equal policyVersion and a level not lower
 * than the receiver's. For example, Limited(v).matches(Complete(v)) is true, while the reverse is
 * false.
 */
package consent

import app.permission.PermissionCheck
import java.util.Date
import settings.Setting
import storage.PreferencesStorage

sealed class ConsentLevel(val level: Int) : PermissionCheck {
    abstract val policyVersion: String

    data class Functional(override val policyVersion: String) : ConsentLevel(1)

    data class Limited(override val policyVersion: String) : ConsentLevel(2)

    data class Complete(override val policyVersion: String) : ConsentLevel(3)

    override fun matches(check: PermissionCheck): Boolean =
        check is ConsentLevel && level <= check.level && policyVersion == check.policyVersion

    companion object Factory {
        /**
         * Cases 1 to 3 match the level values passed to the constructors, so create(x.level,
         * x.policyVersion) rebuilds an equal object. Any other number, including -1, gives null.
         */
        fun create(ordinal: Int, policyVersion: String = "20180831"): ConsentLevel? = when (ordinal) {
            1 -> Functional(policyVersion)
            2 -> Limited(policyVersion)
            3 -> Complete(policyVersion)
            else -> null
        }

        /**
         * Serializer that reads and writes elements in the [PreferencesStorage]
         */
        @Suppress("UNCHECKED_CAST")
        internal val serializer: PreferencesStorage.Adapter<Setting<ConsentLevel>> = object :
            PreferencesStorage.Adapter<Setting<out ConsentLevel>> {
            // This adapter is declared for Setting<out ConsentLevel> and then cast to the
            // invariant type, which is why the unchecked-cast warning is suppressed.
            override fun read(
                key: String,
                preferences: PreferencesStorage,
                defaultValue: Setting<out ConsentLevel>?,
            ): Setting<ConsentLevel>? {
                // When the level key is missing, the -1 default falls into create's else branch,
                // so read returns null.
                val ordinal = preferences.getInt(
                    key + ".level",
                    -1,
                )
                val policyVersion = preferences.getString(
                    key + ".policyVersion",
                    "",
                )
                // A null policy version is replaced with "" before create.
                val value = create(ordinal, policyVersion ?: "") ?: return null
                // When lastModified is missing, the 0 default becomes Date(0), the epoch.
                val date = Date(
                    preferences.getLong(
                        key + ".lastModified",
                        0,
                    ),
                )
                val tags =
                    preferences.getStringSet(key + ".tags", emptySet())

                return Setting(key, value, tags ?: emptySet(), date)
            }

            override fun write(key: String, value: Setting<out ConsentLevel>, preferences: PreferencesStorage) {
                // The level number is stored, not the class, because read passes this value back
                // to create.
                preferences.put(key + ".level", value.value.level)
                preferences.put(key + ".policyVersion", value.value.policyVersion)
                preferences.put(key + ".lastModified", value.lastChanged.time)
                preferences.putStringSet(key + ".tags", value.tags)
            }
        } as PreferencesStorage.Adapter<Setting<ConsentLevel>>
    }

}
