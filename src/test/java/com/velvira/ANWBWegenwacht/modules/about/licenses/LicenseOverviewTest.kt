/*
 * Opens LicenseOverviewActivity and lays out its RecyclerView large enough for every row to bind.
 * It then checks the row count, the first library after the header, and that clicking a library
 * row starts an ACTION_VIEW intent to that library's licence page.
 */
package com.velvira.ANWBWegenwacht.modules.about.licenses

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvira.ANWBWegenwacht.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LicenseOverviewTest {

    @Test
    fun theLicencesAreListedAndOneOpensInTheBrowser() {
        val activity = Robolectric.buildActivity(LicenseOverviewActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.licenses_rv)!!
        list.measure(0, 0)
        // Without a measure and a tall layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null. The 10 000-pixel height is enough to
        // bind all 20 rows.
        list.layout(0, 0, 1080, 10_000)

        // A header, then the libraries in alphabetical order.
        assertEquals(20, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals("Apache Commons Lang", first.text.toString())

        // The range starts at 1 to skip the header row; single() also requires the library name to
        // appear exactly once.
        val gson = (1 until list.adapter!!.itemCount)
            .map { list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }
            .single { it.text.toString() == "Gson" }
        gson.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://github.com/google/gson/blob/master/LICENSE", opened.dataString)
    }
}
