/*
 * Shows the breakdown report summary before it is sent, as the passive view of a SummaryPresenter.
 * onCreate inflates the binding, asks for the map asynchronously and builds the presenter from the
 * application manager's repository, call helper and analytics. It also warns when the selected
 * environment differs from the default. The presenter then fills the fields through the show and
 * hide methods, gets the map in onMapReady, and is told about pause, resume and the send click.
 * showLoading and hideLoading toggle the overlay and lock or unlock the send button.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.summary

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.databinding.ActivitySummaryBinding
import com.velvira.ANWBWegenwacht.generic.network.error.NetworkErrorParser
import com.velvira.ANWBWegenwacht.generic.network.error.NetworkErrorViewer
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager
import com.velvira.ANWBWegenwacht.modules.breakdown.summary.helpers.BreakdownRequestProvider
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil
import com.velvira.ANWBWegenwacht.modules.review.AppReviewReceiver
import kotlin.LazyThreadSafetyMode

class SummaryActivity : BreakdownReportActivity(), SummaryView, OnMapReadyCallback {
    override fun getScreenName(): String {
        return "summary"
    }

    /**
     * NONE skips locking, so the binding must only be touched from one thread, here the UI thread
     * that runs the lifecycle and view callbacks; setContentView is its first use.
     */
    private val binding: ActivitySummaryBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySummaryBinding.inflate(layoutInflater)
    }

    /**
     * Set in onCreate; onPause, onResume, onMapReady and the send click listener all need it to be
     * assigned by then.
     */
    private lateinit var presenter: SummaryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The layout must hold a SupportMapFragment with id map, or the non-null cast throws; the
        // map itself arrives later in onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        val applicationManager = WWApplication.applicationManager
        val networkErrorViewer = NetworkErrorViewer(this, applicationManager.alcCall)
        val repository = applicationManager.repository

        // The request provider, the presenter and the ScreenManager share one repository instance,
        // so they all read the same breakdown state.
        presenter =
            SummaryPresenter(
                this,
                SummaryNavigator(this),
                BreakdownRequestProvider(repository, LicensePlateUtil()),
                repository,
                NetworkErrorParser(networkErrorViewer),
                LicensePlateUtil(),
                AppReviewReceiver(this),
                ScreenManager(repository),
                applicationManager.analytics
            )

        val environmentSwitch = applicationManager.environmentSwitch

        // When the selected environment is not the default, its name is put into the warning text
        // and the warning is shown; when they match, the warning is removed from the layout.
        if (environmentSwitch.defaultEnvironment != environmentSwitch.selectedEnvironment) {
            binding.sendSummaryFormButtonWarning.text = getString(R.string.warning_submit_to_different_environment, environmentSwitch.selectedEnvironment.name)
            binding.sendSummaryFormButtonWarning.visibility = View.VISIBLE
        } else {
            binding.sendSummaryFormButtonWarning.visibility = View.GONE
        }


        binding.sendSummaryFormButton.setOnClickListener { presenter.onSendSummaryFormButtonClicked() }
    }

    /**
     * Pairs with onResume: the presenter's onStop runs on every pause, not only when the activity
     * is stopped.
     */
    override fun onPause() {
        super.onPause()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // no menu/toolbar for this activity
        return false
    }

    override fun onMapReady(googleMap: GoogleMap) {
        presenter.onMapReady(googleMap)
    }

    /**
     * This overload takes a string resource id; the one below takes free text, and both write to
     * the same symptom field.
     */
    override fun showBreakdownSymptom(messageResource: Int) {
        binding.symptomValue.text = getString(messageResource)
    }

    override fun showBreakdownSymptom(description: String) {
        binding.symptomValue.text = description
    }

    override fun showUnknownVehicleType() {
        binding.vehicleTypeValue.setText(R.string.default_no_vehicle_type_text)
    }

    override fun showVehicleType(textToDisplay: Int) {
        binding.vehicleTypeValue.setText(textToDisplay)
    }

    /**
     * The label and the value are toggled together, so a label never shows without its value.
     */
    override fun showBrandModel(modelName: String) {
        binding.brandModelLabel.visibility = View.VISIBLE
        binding.brandModelValue.visibility = View.VISIBLE
        binding.brandModelValue.text = modelName
    }

    override fun hideBrandModel() {
        binding.brandModelLabel.visibility = View.GONE
        binding.brandModelValue.visibility = View.GONE
    }
    /**
     * Unknown and foreign plates use the plain text field, and only a known plate uses the Dutch
     * plate field; each of the three methods hides the other field, so exactly one is visible.
     */
    override fun showLicensePlateUnknown() {
        binding.dutchLicensePlateValue.visibility = View.GONE
        binding.otherLicensePlateValue.visibility = View.VISIBLE
        binding.otherLicensePlateValue.setText(R.string.no_license_plate)
    }

    override fun showForeignLicensePlate() {
        binding.dutchLicensePlateValue.visibility = View.GONE
        binding.otherLicensePlateValue.visibility = View.VISIBLE
        binding.otherLicensePlateValue.setText(R.string.foreign_license_plate)
    }

    override fun showLicensePlate(licensePlateText: String) {
        binding.otherLicensePlateValue.visibility = View.GONE
        binding.dutchLicensePlateValue.visibility = View.VISIBLE
        binding.dutchLicensePlateValue.text = licensePlateText
    }

    override fun showNoMember() {
        binding.membershipNumberValue.setText(R.string.account_logged_in_no_member)
    }

    override fun showDefaultMembershipNumber() {
        binding.membershipNumberValue.setText(R.string.default_membership_number_text)
    }

    override fun showMembershipNumber(text: String) {
        binding.membershipNumberValue.text = text
    }

    override fun showPhoneNumber(text: String) {
        binding.phoneNumberValue.text = text
    }

    override fun showLocationDetail(text: String) {
        binding.locationDetailsValue.text = text
    }

    override fun showDefaultLocationDetail() {
        binding.locationDetailsValue.text = getString(R.string.default_no_location_details_text)
    }

    override fun showAddressCountry(text: String) {
        binding.summaryAddressCountry.text = text
    }

    override fun showAddressStreet(text: String) {
        binding.summaryAddressStreet.text = text
    }

    override fun showAddressZipcodeCity(text: String) {
        binding.summaryAddressZipcodeCity.text = text
    }

    /**
     * Disabling the button stops a second send while the request runs; hideLoading restores the
     * text, the icons and the enabled state.
     */
    override fun showLoading() {
        binding.summaryLoadingOverlay.visibility = View.VISIBLE
        binding.sendSummaryFormButton.text = getString(R.string.send_summary_button_loading_text)
        binding.sendSummaryFormButton.showTextLayout()
        binding.sendSummaryFormButton.isEnabled = false
    }

    override fun hideLoading() {
        binding.summaryLoadingOverlay.visibility = View.GONE
        binding.sendSummaryFormButton.text = getString(R.string.send_summary_button_text)
        binding.sendSummaryFormButton.showIcons()
        binding.sendSummaryFormButton.isEnabled = true
    }

}
