/*
 * Models a user's answer as parcelable singletons, either Dismissed or a Resolved answer that is
 * Accepted or Rejected. Code can match on the sealed hierarchy and send these values through a
 * Parcel.
 */
package app.feedback

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
sealed class Feedback : Parcelable {
    sealed class Resolved: Feedback()
    object Dismissed: Feedback() {
        override fun describeContents(): Int = 0
        /**
         * Writes a single int marker because the object has no state. The creator reads this int
         * back so the parcel position stays aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        @JvmField val CREATOR = object : Parcelable.Creator<Dismissed> {
            override fun createFromParcel(parcel: Parcel): Dismissed {
                parcel.readInt()
                // Returns the existing object rather than a new instance, so identity checks and
                // when-matching still work after unparceling.
                return Dismissed
            }
            override fun newArray(size: Int): Array<Dismissed?> = arrayOfNulls(size)
        }
    }
    /**
     * Uses the same one-int parceling scheme as Dismissed.
     */
    object Accepted: Resolved() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        @JvmField val CREATOR = object : Parcelable.Creator<Accepted> {
            override fun createFromParcel(parcel: Parcel): Accepted {
                parcel.readInt()
                return Accepted
            }
            override fun newArray(size: Int): Array<Accepted?> = arrayOfNulls(size)
        }
    }
    object Rejected: Resolved() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
        @JvmField val CREATOR = object : Parcelable.Creator<Rejected> {
            override fun createFromParcel(parcel: Parcel): Rejected {
                parcel.readInt()
                return Rejected
            }
            override fun newArray(size: Int): Array<Rejected?> = arrayOfNulls(size)
        }
    }
}
