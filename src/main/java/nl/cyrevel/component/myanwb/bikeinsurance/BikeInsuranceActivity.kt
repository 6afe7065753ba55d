/*
 * Shows the bike insurance details screen and lets the user report a connected bike as stolen or
 * withdraw that report. An Insurance passed as JSON through createIntent is decoded in onCreate
 * and wrapped with the data source in a BikeInsuranceRepository for BikeInsurancePresenterImpl.
 * That presenter drives the screen through the BikeInsuranceView callbacks implemented here. Those
 * callbacks toggle the content, loading and error views, update view.data and reuse one UserAlert
 * for success, error and no-connection messages. Confirming a dialog hands the chosen status back
 * to the presenter through onStatusConfirmed.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import kotlinx.serialization.json.Json

import app.analytics.AnalyticsTracker as Analytics
import app.platform.ScreenInfo
import domain.BikeInsuranceInfo as Insurance
import mobile.sdk.core.services.CoreServices
import browser.BrowserUtils as Browser

import nl.cyrevel.component.myanwb.bikeinsurance.BikeInsuranceContentView.BikeInsuranceViewModel
import nl.cyrevel.component.myanwb.ui.ErrorView
import nl.cyrevel.component.myanwb.ui.LoadingView
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.foundation.domain.bike.status.ConnectedBikeStatus
import nl.cyrevel.foundation.modules.connectedbike.data.ConnectedBikeDataSource
import nl.cyrevel.libs.R
import nl.cyrevel.ui.AnwbButton

import org.koin.android.ext.android.inject

class BikeInsuranceActivity : AppCompatActivity(), BikeInsuranceView {

    companion object {
        /**
         * The JSON is stored under "insurance-key", the same key onCreate reads, so callers must
         * build the intent here or the activity throws at start.
         */
        fun createIntent(context: Context, insurance: Insurance): Intent {
            val intent = Intent(context, BikeInsuranceActivity::class.java)
            intent.putExtra("insurance-key", Json.encodeToString(Insurance.serializer(), insurance))
            return intent
        }
    }

    /**
     * Assigned first in onCreate; every view callback reads view.data, so none may run before
     * setContentView.
     */
    private lateinit var view: BikeInsuranceContentView
    private val foundation: Foundation.Dependencies by inject()
    private val service: CoreServices by inject()
    private val dataSource: ConnectedBikeDataSource by inject()


    private lateinit var presenter: BikeInsurancePresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        view = BikeInsuranceContentView(this)
        setContentView(view)
        // Must precede configureActionBar, because supportActionBar is null until
        // setSupportActionBar runs and the up button would then silently not be enabled.
        setupToolbar()
        configureActionBar()

        findViewById<TextView>(R.id.bike_stolen_bullet_1_link).setOnClickListener {
            openPoliceUrl()
        }

        findViewById<AnwbButton>(R.id.contact_anwb_verzekeren).setOnClickListener {
            dialPhoneNumber(getString(R.string.connected_bike_contact_anwb_verzekeren_phone))
        }

        val userAlert = findViewById<UserAlert>(R.id.connected_bike_user_alert)

        // The closeAction argument is ignored; closing only hides the alert and leaves its data in
        // place.
        userAlert.closeAction = { _ ->
            findViewById<UserAlert>(R.id.connected_bike_user_alert).visibility = View.GONE
        }

        // A missing extra fails fast with IllegalArgumentException instead of building a presenter
        // without insurance data.
        val key = intent.getStringExtra("insurance-key")
                ?: throw IllegalArgumentException("Missing insurance-key extra")
        val analytics: Analytics? = foundation.analytics()
        // The activity is passed twice, once as the view the presenter calls back and once as its
        // Context.
        presenter = BikeInsurancePresenterImpl(this, BikeInsuranceRepository(dataSource, Json.decodeFromString(Insurance.serializer(), key)), service, analytics, this@BikeInsuranceActivity)
        // Called only after presenter is assigned, since the presenter may call back into methods
        // that use it.
        presenter.onViewCreated()
        // Screen tracking is skipped when no analytics tracker is available.
        analytics?.trackScreenDestination(object : ScreenInfo { override val title = getString(R.string.analytics_view_bike_insurance_details); override val subtitle = "" })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openPoliceUrl() {
        Browser.openUrl(this, getString(R.string.connected_bike_police_url))
    }

    override fun onTheftStatusChanged(isSuccess: Boolean, status: ConnectedBikeStatus, isStolen: Boolean?) {
        // A null isStolen leaves the current view data untouched, so only the alert changes.
        isStolen?.let {
            view.data = view.data.copy(
                    isStolen = it
            )
        }

        // MISSING selects the theft-reported text and every other status the cancellation text.
        // For example, a failed MISSING request still ends with the theft-not-reported text and an
        // Error alert.
        var text = getString(if (status == ConnectedBikeStatus.MISSING) R.string.connected_bike_theft_reported else R.string.connected_bike_theft_cancelation_reported)
        val alert = findViewById<UserAlert>(R.id.connected_bike_user_alert)
        val type = if (isSuccess) UserAlert.AlertType.Success else UserAlert.AlertType.Error
        if (!isSuccess) {
            text = getString(R.string.connected_bike_theft_not_reported)
        }
        alert.data = UserAlert.AlertModel(type, text)
        alert.visibility = View.VISIBLE
    }

    /**
     * Restores the report button label that showReportLoading replaced with a spinner.
     */
    override fun hideReportLoading() {
        findViewById<TextView>(R.id.connected_report_stolen_button_tv).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.connected_report_stolen_progressbar).visibility = View.GONE
    }

    override fun showNoConnectionAlert() {
        val alert = findViewById<UserAlert>(R.id.connected_bike_user_alert)
        val text = getString(R.string.bike_connected_status_no_connection_message)
        alert.data = UserAlert.AlertModel(UserAlert.AlertType.Warning, text)
        alert.visibility = View.VISIBLE
    }

    override fun showContent(status: ConnectedBikeStatus) {
        findViewById<LinearLayout>(R.id.bike_insurance_content).visibility = View.VISIBLE

        // The listeners are wired only once content is shown: reporting asks to confirm MISSING,
        // cancelling asks to confirm ACTIVE.
        findViewById<LinearLayout>(R.id.connected_report_stolen_button).setOnClickListener {
            showConfirmationDialog(ConnectedBikeStatus.MISSING)
        }

        findViewById<AnwbButton>(R.id.connected_cancel_report_stolen_button).setOnClickListener {
            showConfirmationDialog(ConnectedBikeStatus.ACTIVE)
        }
        // isStolen is true only for MISSING; any other status shows the bike as not stolen.
        view.data = view.data.copy(
                isStolen = status == ConnectedBikeStatus.MISSING
        )
    }

    override fun showReportLoading(hideAlert: Boolean) {
        findViewById<TextView>(R.id.connected_report_stolen_button_tv).visibility = View.GONE
        findViewById<ProgressBar>(R.id.connected_report_stolen_progressbar).visibility = View.VISIBLE
        // Callers can keep an existing alert visible while the request runs by passing false.
        if (hideAlert) {
            findViewById<UserAlert>(R.id.connected_bike_user_alert).visibility = View.GONE
        }
    }

    override fun setViewState(viewModel: BikeInsuranceViewModel) {
        view.data = viewModel
    }

    override fun showLoading(show: Boolean) {
        // Showing the loader hides both content and error view; hiding it only removes the loader,
        // and content reappears through showContent.
        if (show) {
            findViewById<LinearLayout>(R.id.bike_insurance_content).visibility = View.GONE
            findViewById<LoadingView>(R.id.bike_insurance_loading_view).visibility = View.VISIBLE
            findViewById<ErrorView>(R.id.bike_insurance_error_view).visibility = View.GONE
            // Only the no-connection warning is hidden, so a success or error alert survives a
            // reload.
            hideAlertIfNoConnection()
        } else {
            findViewById<LoadingView>(R.id.bike_insurance_loading_view).visibility = View.GONE
        }
    }

    private fun showConfirmationDialog(status: ConnectedBikeStatus) {
        val isReportTheft = status == ConnectedBikeStatus.MISSING
        val confirmationTitleRid = if (isReportTheft) R.string.connected_bike_report_theft_confirmation_dialog_title else R.string.connected_bike_stolen_cancel_button_title
        val confirmationDescriptionRid = if (isReportTheft) R.string.connected_bike_report_theft_confirmation_dialog_description else R.string.connected_bike_cancel_report_theft_confirmation_dialog_description

        AlertDialogs.showAlertDialog(this, getString(confirmationTitleRid), getString(confirmationDescriptionRid),
                getString(R.string.ok), { _, _ ->
            val image = findViewById<UserAlert>(R.id.connected_bike_user_alert).data.message
            presenter.onStatusConfirmed(status, image)
        },
                getString(R.string.cancel), { dialog, which ->
            onCancelDialogClicked(dialog, which)
        })
    }

    private fun onCancelDialogClicked(dialog: DialogInterface, identifier: Int) {
    }

    private fun configureActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        // Clears the toolbar title's default padding after the up arrow is enabled.
        toolbarTitle.setPadding(0, 0, 0, 0)
    }

    private fun hideAlertIfNoConnection() {
        val alert = findViewById<UserAlert>(R.id.connected_bike_user_alert)
        // The alert is identified by comparing its message to the no-connection string, so a
        // change to that text or the alert's data changes this match.
        if (alert.data.message == getString(R.string.bike_connected_status_no_connection_message)) {
            alert.visibility = View.GONE
        }
    }

    private fun setupToolbar() {

        setSupportActionBar(findViewById<Toolbar>(R.id.bike_insurance_appbar))
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.bike_insurance_details_title)

    }


    private fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // Spaces and hyphens are stripped before building the tel URI, so "012 34-56" becomes
        // "tel:0123456"; ACTION_DIAL only opens the dialer and does not place the call.
        intent.data = Uri.parse("tel:" + phoneNumber.replace(" ", "").replace("-", ""))
        startActivity(intent)
    }
}
