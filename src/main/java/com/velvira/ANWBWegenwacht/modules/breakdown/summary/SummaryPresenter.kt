/*
 * Drives the breakdown summary screen: each onResume reads every stored breakdown field from the
 * repository and pushes formatted or placeholder values into the view, and the send button posts
 * the report and navigates according to the server's answer. The map is kept once onMapReady
 * supplies it, then its zoom is limited and it is centered on a marker at the current location.
 * One Disposable tracks the report post in flight; a new send or onStop disposes it.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.summary

import app.auth3.SessionState
import android.location.Location
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.generic.network.error.NetworkErrorParser
import com.velvira.ANWBWegenwacht.modules.breakdown.AddressFormatter
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager
import com.velvira.ANWBWegenwacht.modules.breakdown.summary.helpers.BreakdownRequestProvider
import com.velvira.ANWBWegenwacht.modules.breakdown.summary.model.BreakdownResponse
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil
import com.velvira.ANWBWegenwacht.modules.review.AppReviewReceiver
import com.velvira.ANWBWegenwacht.modules.vehicle.formatter.VehicleFormatter
import io.reactivex.disposables.Disposable

class SummaryPresenter(
        private val summaryView: SummaryView,
        private val summaryNavigator: SummaryNavigator,
        private val breakdownRequestProvider: BreakdownRequestProvider,
        private val repository: Repository,
        private val networkErrorParser: NetworkErrorParser,
        private val licensePlateUtil: LicensePlateUtil,
        private val appReviewReceiver: AppReviewReceiver,
        private val screenManager: ScreenManager,
        private val analytics: Analytics
) {

    /**
     * Null until onMapReady, so the map helpers do nothing before then.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Subscription of the latest report post, kept so a new send or onStop can dispose it and drop
     * its callbacks.
     */
    private var breakdownDisposable: Disposable? = null

    /**
     * A blank (empty or whitespace-only) number falls through to the session check.
     */
    private fun setupMembershipNumber() {
        val membershipNumber = repository.getMembershipNumber()
        if (!membershipNumber.isBlank()) {
            summaryView.showMembershipNumber(membershipNumber)
        } else {
            setMembershipWithoutNumber()
        }
    }

    /**
     * An authorized session without a number is shown as not a member; any other session state
     * gets the default placeholder.
     */
    private fun setMembershipWithoutNumber() {
        if (repository.getAccountStatus() is SessionState.Authorized) {
            summaryView.showNoMember()
        } else {
            summaryView.showDefaultMembershipNumber()
        }
    }

    private fun setupPhoneNumber() {
        summaryView.showPhoneNumber(repository.getPhoneNumber())
    }

    private fun setupLocationDetails() {
        var locationDetail = repository.getLocationDetail()
        if (!locationDetail.isBlank()) {
            summaryView.showLocationDetail(locationDetail)
        } else {
            summaryView.showDefaultLocationDetail()
        }
    }

    private fun setupAddress() {
        val addressInfo = repository.getAddress()
        summaryView.showAddressStreet(AddressFormatter.formatStreet(addressInfo))
        summaryView.showAddressZipcodeCity(AddressFormatter.formatZipcodeCity(addressInfo))
        summaryView.showAddressCountry(AddressFormatter.formatCountry(addressInfo))
    }

    /**
     * Special characters are stripped first so the same plain plate feeds both display formatting
     * and the vehicle lookup. A type other than 1, 2 or 3 updates none of the plate or brand
     * fields.
     */
    private fun setupLicensePlate() {
        var licensePlate = licensePlateUtil.removeSpecialChars(repository.getLicensePlate())
        // 1: regular plate, 2: foreign plate, 3: unknown plate
        when (repository.getLicensePlateType()) {
            1 -> {
                summaryView.showLicensePlate(licensePlateUtil.formatLicensePlate(licensePlate))
                setupVehicleBrandModel(licensePlate)
            }
            2 -> {
                summaryView.showForeignLicensePlate()
                summaryView.hideBrandModel()
            }
            3 -> {
                summaryView.showLicensePlateUnknown()
                summaryView.hideBrandModel()
            }
        }
    }

    /**
     * With no stored vehicle, brand and model reach the formatter as null.
     */
    private fun setupVehicleBrandModel(licensePlate: String) {
        val vehicle = repository.getVehicle(licensePlate, false)
        val brandModel = VehicleFormatter.formatBrandModel(vehicle?.brand, vehicle?.model)
        summaryView.showBrandModel(brandModel)
    }

    private fun setupVehicleType() {
        val vehicleType = repository.getVehicleType()
        if (vehicleType == null) {
            summaryView.showUnknownVehicleType()
        } else {
            summaryView.showVehicleType(vehicleType.getNameResource())
        }
    }

    /**
     * With no stored symptom the field is left untouched; OTHER shows the user's free-text
     * description instead of a name resource.
     */
    private fun setupBreakdownSymptom() {
        val breakdownSymptom = repository.getBreakdownSymptom()
        breakdownSymptom?.let {
            if (breakdownSymptom == BreakdownSymptom.OTHER) {
                summaryView.showBreakdownSymptom(repository.getBreakdownOtherProblemDescription())
            } else {
                summaryView.showBreakdownSymptom(breakdownSymptom.nameStringRes)
            }
        }
    }

    /**
     * Runs on every onResume, so values stored while the screen was away are shown on return.
     */
    private fun loadSummary() {
        setupVehicleType()
        setupLicensePlate()
        setupAddress()
        setupPhoneNumber()
        setupMembershipNumber()
        setupBreakdownSymptom()
        setupLocationDetails()
    }

    /**
     * Analytics and the sent report fire before the request. Any earlier post is disposed so only
     * one subscription is live. Loading shows on subscribe, and doFinally hides it after success,
     * error or disposal.
     */
    private fun sendBreakdownAndCall() {
        analytics.trackEvent("flow_send_report")
        ElriFenService.reportSentBreakdown(true)
        breakdownDisposable?.dispose()
        breakdownDisposable = repository
                .postBreakdownReport(breakdownRequestProvider.provideBreakdownRequest())
                .doOnSubscribe { summaryView.showLoading() }
                .doFinally { summaryView.hideLoading() }
                .subscribe({ response -> onBreakdownReportResponse(response) },
                        { throwable -> onBreakdownReportError(throwable) })
    }

    /**
     * Storage is cleared only after a successful response, whichever confirmation opens; an app
     * review is scheduled only for digital intake.
     */
    private fun onBreakdownReportResponse(breakdownResponse: BreakdownResponse) {
        if (breakdownResponse.isDigitalIntakePossible) {
            summaryNavigator.openBreakdownConfirmationDigitalIntake()
            appReviewReceiver.scheduleAppReview()
        } else {
            summaryNavigator.openBreakdownConfirmationPhoneCallNeeded()
        }
        repository.clearBreakdownStorage()
    }

    /**
     * Error handling is left to the parser; stored breakdown data is not cleared, so the report
     * can be sent again.
     */
    private fun onBreakdownReportError(throwable: Throwable) {
        networkErrorParser.parseThrowable(throwable)
    }

    /**
     * The minimum zoom of 15 stops the user zooming out past that level.
     */
    private fun setupMap() {
        googleMap?.let {
            it.setMinZoomPreference(MIN_ZOOM_LEVEL.toFloat())
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isCompassEnabled = false
        }
    }

    /**
     * Anchor (0.5, 1.0) places the icon's bottom-center on the location rather than its middle.
     */
    private fun addUserMarker(location: Location) {
        googleMap?.addMarker(
                MarkerOptions()
                        .position(LatLng(location.latitude, location.longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_breakdown))
                        .anchor(MARKER_CENTERING_OFFSET_HORIZONTAL, MARKER_CENTERING_OFFSET_VERTICAL)
        )
    }

    /**
     * Moves the camera at once, without animation, keeping the current zoom.
     */
    private fun focusOnUserCar(location: Location) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    fun onSendSummaryFormButtonClicked() {
        sendBreakdownAndCall()
    }

    fun onResume() {
        screenManager.setCurrentScreen(SummaryActivity::class.java)
        loadSummary()
    }

    /**
     * Disposing a pending post means its response is never handled, so no navigation or storage
     * clearing happens after the screen stops.
     */
    fun onStop() {
        breakdownDisposable?.dispose()
    }

    /**
     * The map must be stored before setupMap and the marker calls, since they read the field.
     * Without a current location the map gets no marker and the camera stays where it is.
     */
    fun onMapReady(map: GoogleMap) {
        googleMap = map
        setupMap()
        val location = repository.getCurrentLocation()
        location?.let {
            addUserMarker(it)
            focusOnUserCar(it)
        }
    }

    /**
     * Zoom floor and marker anchor fractions used by setupMap and addUserMarker.
     */
    companion object {
        const val MIN_ZOOM_LEVEL = 15
        const val MARKER_CENTERING_OFFSET_HORIZONTAL = 0.5f
        const val MARKER_CENTERING_OFFSET_VERTICAL = 1.0f
    }
}
