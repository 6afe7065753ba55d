package nl.cyrevel.foundation.common.data

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * User agent describing the application and the device it runs on.
 *
 * @param applicationName The name of the application. Name may only contain characters
 *   A-Z, a-z, 0-9 and the minus sign (-). It must contain at least 1 character.
 * @param applicationVersionName The version of the application.
 *   It must contain at least 1 character. Version may only contain characters
 *   A-Z, a-z, 0-9 and the period (.) and minus sign (-).
 * @param properties A list of properties that describg the device and locale.
 */
@Serializable
data class AnwbUserAgent(
    val applicationName: String,
    val applicationVersionName: String,
    val properties: List<String> = getDefaultProperties()
): Parcelable {

    /**
     * These checks also run when an instance is rebuilt from a Parcel, so invalid names throw
     * IllegalArgumentException there too.
     */
    init {
        require(applicationName.matches(APP_NAME_PATTERN)) {
            "Application name may only contain characters A-Z, a-z, 0-9 and the minus sign (-). It must contain at least 1 character."
        }

        require(applicationVersionName.matches(VERSION_PATTERN)) {
            "Application version name may only contain characters A-Z, a-z, 0-9 and the period (.) and minus sign (-). It must contain at least 1 character."
        }
    }

    /**
     * For example "MyApp/1.2.3 (Android 12; samsung SM-A125F; nl-NL)".
     */
    private val stringValue: String = "$applicationName/$applicationVersionName (${properties.joinToString("; ")})"

    // Characters outside tab and printable ASCII are replaced by '?'
    val safeStringValue: String = stringValue.replace(Regex("[^\\t\\u0020-\\u007e]"), "?")

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AnwbUserAgent> = ParcelCreator()

        private val APP_NAME_PATTERN = "^[A-Za-z0-9\\-]+$".toRegex()
        // Unlike the name, a version may contain periods, e.g. "1.2.3-beta". The + rejects an
        // empty string.
        private val VERSION_PATTERN = "^[A-Za-z0-9\\-.]+$".toRegex()

        /**
         * This list describes the device and locale.
         *
         * Examples:
         * - Android 12
         * - samsung SM-A125F
         * - nl-NL
         */
        fun getDefaultProperties(): List<String> {
            val property1 = "Android " + Build.VERSION.RELEASE
            val property2 = Build.MANUFACTURER + " " + Build.MODEL
            val property3 = Locale.getDefault().toString()

            return listOf(property1, property2, property3)
        }
    }

    override fun describeContents(): Int {
        // 0 because no file descriptors are written to the parcel.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(applicationName)
        out.writeString(applicationVersionName)
        // createFromParcel reads these fields back in the same order, so the two must change
        // together.
        out.writeStringList(properties)
    }

    class ParcelCreator : Parcelable.Creator<AnwbUserAgent> {

        override fun createFromParcel(parcel: Parcel): AnwbUserAgent {
            return AnwbUserAgent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<AnwbUserAgent?> {
            return arrayOfNulls(size)
        }
    }
}
