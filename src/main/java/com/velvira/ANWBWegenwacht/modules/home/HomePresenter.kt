package com.velvira.ANWBWegenwacht.modules.home

import android.location.Location
import com.velvira.ANWBWegenwacht.application.config.Config
import com.velvira.ANWBWegenwacht.application.logging.Logger
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType
import com.velvira.ANWBWegenwacht.generic.location.CountryChecker
import com.velvira.ANWBWegenwacht.generic.location.GPSProviderCheck
import com.velvira.ANWBWegenwacht.generic.network.connectivity.ConnectivityMessageView
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager
import app.network.InternetChecker
import app.auth3.SessionState
import io.reactivex.disposables.Disposable

/**
 * Drives the home screen: every UI change goes through HomeView and every screen change through
 * HomeActivityNavigator, so this class holds no Android views.
 */
class HomePresenter(
    private val homeView: HomeView,
    private val networkConnectivityCheck: InternetChecker,
    private val connectivityMessageView: ConnectivityMessageView,
    private val homeActivityNavigator: HomeActivityNavigator,
    private val screenManager: ScreenManager,
    private val countryChecker: CountryChecker,
    private val gpsProviderCheck: GPSProviderCheck,
    private val connectedCarChecker: ConnectedCarChecker,
    private val logger: Logger,
    private val repository: Repository,
    private val reporter: ReporterService,
    private val analytics: Analytics,
    private val config: Config
) {
    private var addressDisposable: Disposable? = null
    private var connectedCarSubscription: Disposable? = null

    fun onCreate() {
        // Breakdown storage is emptied each time the home screen is created, so data from an
        // earlier breakdown flow does not carry into a new one.
        repository.clearBreakdownStorage()
    }

    /**
     * Runs on every return to the screen, so location, ETA text, connected-car icon and the
     * subscription are refreshed each time; onPause disposes the subscription set here.
     */
    fun onResume() {
        // Set the current screen of the presenter
        screenManager.setCurrentScreen(HomeActivity::class.java)

        // Show the 'logged in successfully message if needed'
        if (repository.accountStatus is SessionState.Authorized)
            // Only for an Authorized accountStatus; the message then appears once, because
            // showLoggedInMessageIfNeeded clears the onboarding flag.
            showLoggedInMessageIfNeeded()

        // Get location if the permission has already been given
        if (homeView.hasLocationPermission())
            homeView.getLocation()

        // Update view
        updateEtaText()
        // The icon is set from the stored value first, so it is right before the subscription
        // delivers anything.
        setConnectedCarIcon()

        subscribeToConnectedCarUpdates()
    }

    /**
     * The location is stored as DEFAULT before the lookup, so it is kept even when the address
     * lookup fails.
     */
    fun onLocationRetrieved(location: Location) {
        // Set current location
        repository.setCurrentLocation(location, CarLocationType.DEFAULT)

        // Retrieve address of current location
        addressDisposable = repository.getAddress(location)
            .subscribe(
                { carAvailabilityInfo ->
                    carAvailabilityInfo?.value?.let {
                        // The abroad flag is only derived from the country checker when an address
                        // is found; a null result or a failure clears the address and leaves the
                        // flag as it was.
                        repository.setAddress(it)
                        repository.setBreakdownAbroad(countryChecker.isAbroad())
                    } ?: run { repository.clearAddress() }
                }, {
                    // Address lookup failed, clear the stored address
                    repository.clearAddress()
                }
            )
    }

    fun onPause() {
        // Store the time the app went to the background
        repository.storeBackgroundTime()

        // Cancel address observable if it was subscribed to
        addressDisposable?.dispose()

        // Cancel connected car observable if it was subscribed to
        connectedCarSubscription?.dispose()
    }

    /**
     * Both direct entry points set the abroad flag explicitly, overriding any value from the
     * address lookup, and skip the connectivity, GPS and country checks in startBreakdown.
     */
    fun startBreakdownAbroad() {
        repository.setBreakdownAbroad(true)
        homeActivityNavigator.startBreakdown()
    }

    fun startBreakdownInNetherlands() {
        repository.setBreakdownAbroad(false)
        homeActivityNavigator.startBreakdown()
    }

    fun openCallAssistance() {
        // Send Analytics trackable
        trackCallEvent()

        // Open call assistance using the navigator
        homeActivityNavigator.openCallAssistance()
    }

    fun openAboutPage() {
        homeActivityNavigator.openAboutActivity()
    }

    fun openAccountPage() {
        // Check if there's an internet connection
        if (networkConnectivityCheck.hasInternet()) {
            homeActivityNavigator.openAccountPage()
        } else {
            connectivityMessageView.showDefaultNoConnectionDialog()
        }
    }

    fun openVehiclePage() {
        homeActivityNavigator.openVehiclePage()
    }

    fun openBreakdown() {
        startBreakdown()
    }

    // Start the breakdown if connected and the country is known, otherwise display an error message
    private fun startBreakdown() {
        // Connectivity is checked first, so offline always gives the no-connection dialog, even
        // with GPS off.
        if (networkConnectivityCheck.hasInternet()) {
            // GPS must be on and the country known; if either is missing, showNoCountryKnown is
            // shown instead.
            if (gpsProviderCheck.isGpsEnabled && countryChecker.hasCountry)
                homeActivityNavigator.startBreakdown()
            else
                homeView.showNoCountryKnown()
        } else {
            connectivityMessageView.showDefaultNoConnectionDialog()
        }
    }

    private fun setConnectedCarIcon() {
        if (repository.isConnectedCar)
            homeView.showConnected()
        else
            homeView.hideConnected()
    }

    private fun showLoggedInMessageIfNeeded() {
        if (repository.isLoginOpenedFromOnboarding) {
            homeView.showLoggedInMessage()

            // Notify repository that message has been shown
            repository.clearOpenLoginFromOnboarding()
        }
    }

    /**
     * Subscribes first and only then triggers the check, so an update the check publishes can
     * reach the handlers; on error the icon is hidden rather than left stale.
     */
    private fun subscribeToConnectedCarUpdates() {
        connectedCarSubscription = connectedCarChecker
            .updateSubscription
            .doOnComplete {
                setConnectedCarIcon()
            }
            .subscribe({
                setConnectedCarIcon()
            }, { throwable ->
                homeView.hideConnected()
                logger.e(LOG_TAG, "Error on connected car update", throwable)
            })

        connectedCarChecker.checkAndUpdateConnectedCar()
    }

    /**
     * "location" reports the stored abroad flag, which comes from the last address lookup or from
     * an explicit start.
     */
    private fun trackCallEvent() = analytics.trackEvent("flow_call_home", mapOf(
        "location" to if (repository.isBreakdownAbroad) "abroad" else "NL"
    ).toList())

    /**
     * Read from config on every resume, so a changed value shows on the next resume.
     */
    private fun updateEtaText() = homeView.updateEtaText(config.getString("rsa_estimated_help_within_time_string"))

    fun reportScreen() {
        reporter.registerScreenView("home")
    }

    companion object {
        const val LOG_TAG = "HomePresenter"
    }
}
