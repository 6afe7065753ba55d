/*
 * Inflates its layout into itself and pushes each assigned view model into the bike text and the
 * two report buttons.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import nl.cyrevel.libs.R

/** The bike insurance screen: the insured bike and the button to report it stolen, or to cancel that. */
class BikeInsuranceContentView(context: Context) : LinearLayout(context) {

    data class BikeInsuranceViewModel(val bike: String, val isStolen: Boolean)

    /**
     * Each assignment updates the views at once: a stolen bike shows only the cancel button,
     * otherwise only the report button shows.
     */
    var data = BikeInsuranceViewModel("", false)
        set(value) {
            field = value
            findViewById<TextView>(R.id.bike_insurance_bike).text = value.bike
            findViewById<View>(R.id.connected_report_stolen_button).visibility = if (value.isStolen) View.GONE else View.VISIBLE
            findViewById<View>(R.id.connected_cancel_report_stolen_button).visibility = if (value.isStolen) View.VISIBLE else View.GONE
        }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.bike_insurance_content_view, this)
        // A property initializer does not run the setter, so this self-assignment applies the
        // initial state once the layout exists.
        data = data
    }
}
