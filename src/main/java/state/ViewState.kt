package state

import consent.ConsentLevel
import java.util.Date

/** What the privacy settings page shows: the consent level and when it was last changed. */
data class ViewState(val level: ConsentLevel, val lastChanged: Date?) {
    companion object {
        fun initial() = ViewState(ConsentLevel.Complete("20180831"), null)
    }
}
