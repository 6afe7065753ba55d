/*
 * Carries UTM campaign tags and adds them to a Uri or Uri.Builder as utm_* query parameters. It
 * can be saved two ways: through kotlinx serialization, or as a hand-written Parcelable. For the
 * Parcelable path, writeToParcel and CREATOR.createFromParcel must handle the five strings in the
 * same order.
 */
package nl.cyrevel.foundation.common.domain

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Utm(
        private val source: String,
        private val medium: String,
        private val campaign: String,
        private val term: String? = null,
        private val content: String? = null
) : Parcelable {

    /**
     * With appName "shop", source and campaign become "shop" and medium becomes "app", while term
     * and content stay null.
     */
    constructor(appName: String) : this(appName, "app", appName)

    fun buildUriWithUtm(uri: Uri): Uri {
        // Uri is immutable, so the tags go onto a new Uri built from a copy, and also returns that
        // result from the function.
        uri.buildUpon()
            .apply { appendQueryParams(this) }
            .build()
            .also { return it }
    }

    fun appendQueryParams(builder: Uri.Builder) {
        builder.appendQueryParameter("utm_source", source)
        builder.appendQueryParameter("utm_medium", medium)
        builder.appendQueryParameter("utm_campaign", campaign)
        // A null term or content adds no parameter at all rather than an empty value.
        term?.let { builder.appendQueryParameter("utm_term", term) }
        content?.let { builder.appendQueryParameter("utm_content", content) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
            out: Parcel,
            flags: Int
    ) {
        out.writeString(source)
        out.writeString(medium)
        out.writeString(campaign)
        out.writeString(term)
        out.writeString(content)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Utm> = object : Parcelable.Creator<Utm> {

            override fun createFromParcel(parcel: Parcel): Utm {
                // Reads follow the write order in writeToParcel; the !! on the first three matches
                // their non-null fields, while term and content may come back null.
                return Utm(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Utm?> {
                return arrayOfNulls(size)
            }
        }
    }

}
