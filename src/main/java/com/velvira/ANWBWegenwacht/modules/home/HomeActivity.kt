/*
 * Runs the home screen: it acts as HomeView for HomePresenter and as PropositionListener for
 * personalization offers. onCreate inflates the binding, builds the presenter with its
 * collaborators, wires the buttons, then calls the presenter and reports the member's login state.
 * onResume and onPause forward to the presenter and subscribe or unsubscribe for propositions, so
 * offers arrive only while the screen is resumed. The presenter calls back through the HomeView
 * methods. For example, showConnected and hideConnected store a drawable id that
 * onPrepareOptionsMenu applies after invalidateOptionsMenu.
 */
package com.velvira.ANWBWegenwacht.modules.home

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager
import app.elrifen.Proposition
import app.elrifen.PropositionListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.databinding.ActivityHomeBinding
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall
import com.velvira.ANWBWegenwacht.generic.location.CountryChecker
import com.velvira.ANWBWegenwacht.generic.location.GPSProviderCheck
import com.velvira.ANWBWegenwacht.generic.network.connectivity.ConnectivityMessageView
import android.net.ConnectivityManager
import app.network.InternetChecker
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager
import com.velvira.ANWBWegenwacht.modules.developeroptions.DeveloperOptions
import com.velvira.ANWBWegenwacht.modules.userlocationpermission.hasUserLocationPermission
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog
import io.reactivex.disposables.Disposable

class HomeActivity : AppCompatActivity(), HomeView, PropositionListener {

    /**
     * Unsynchronized lazy access is enough because the binding is only touched from activity
     * callbacks, first in setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeBinding.inflate(layoutInflater) }
    /**
     * Read from the application singleton when the activity object is constructed, so
     * applicationManager must already be set up by then.
     */
    private val repository: Repository = WWApplication.applicationManager.repository
    private val alcCall: ALCCall = WWApplication.applicationManager.alcCall

    //presentor
    private lateinit var presenter: HomePresenter
    /**
     * The same ScreenManager goes to both the navigator and the presenter.
     */
    private val screenManager = ScreenManager(repository)
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * The icon for the vehicle menu item, applied on the next onPrepareOptionsMenu.
     */
    private var connectedMenuItemDrawable: Int = R.drawable.vehicle_white

    //subscriptions
    var membershipDisposable: Disposable? = null

    /**
     * The banner is set to GONE only when the fade ends, so the animation plays before the layout
     * closes the gap.
     */
    private fun deprecatedAndroidMessageClose() {
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shrink_and_fade_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.deprectedAndroidMessage.root.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.deprectedAndroidMessage.root.startAnimation(animation)
    }

    private fun reportToPersonalization() {
        // A null membership and a failed lookup are both reported as not logged in; only a present
        // membership also reports its number.
        membershipDisposable = repository.getMembership().subscribe({
            if (it == null) {
                ElriFenService.reportMemberLoggedIn(false)
            } else {
                ElriFenService.reportMemberLoggedIn(true)
                ElriFenService.reportMemberNumber(it.membershipNumber)
            }
        }, {
            ElriFenService.reportMemberLoggedIn(false)
        })
    }

    private fun setListeners() {
        binding.reportBreakdownButton.setOnClickListener { presenter.openBreakdown() }
        binding.callAssistanceButton.setOnClickListener { presenter.openCallAssistance() }
        binding.homeAboutAppButton.setOnClickListener { presenter.openAboutPage() }
        binding.deprectedAndroidMessage.userAlertImageClose.setOnClickListener { deprecatedAndroidMessageClose() }
    }

    /**
     * Screen height in dp decides what else hides when an offer shows. For example, 1920 px at
     * density 3 is 640 dp, so only the offer card toggles. At 1500 px it is 500 dp, so the home
     * image also hides. Below 500 dp the title hides too.
     */
    private fun updateUI(propositionSet: Boolean) {
        // Animates the visibility changes made below in the same frame.
        TransitionManager.beginDelayedTransition(binding.homeRoot)
        val displayMetrics = resources.displayMetrics
        val heightDp = displayMetrics.heightPixels / displayMetrics.density
        binding.homeProposition.root.visibility = if (propositionSet) View.VISIBLE else View.GONE
        if (heightDp < 580) {
            binding.imageHome.visibility = if (propositionSet) View.GONE else View.VISIBLE
        }
        if (heightDp < 500) {
            binding.titleLayout.visibility = if (propositionSet) View.GONE else View.VISIBLE
        }
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, which applies the new icon.
     */
    override fun hideConnected() {
        connectedMenuItemDrawable = R.drawable.vehicle_white
        invalidateOptionsMenu()
    }

    // Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // The presenter is lateinit, so it is assigned here before setListeners and
        // presenter.onCreate; any click or lifecycle call before this line would throw.
        presenter = HomePresenter(
                this,
                InternetChecker(getSystemService(ConnectivityManager::class.java)),
                ConnectivityMessageView(this, alcCall),
                HomeActivityNavigator(this, alcCall, screenManager),
                screenManager,
                CountryChecker(repository),
                GPSProviderCheck(this),
                ConnectedCarChecker(repository),
                LoggerImpl,
                repository,
                ReporterService,
                WWApplication.applicationManager.analytics,
                WWApplication.applicationManager.config)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(R.string.home_navigationbar_title)
        setListeners()
        presenter.onCreate()
        presenter.reportScreen()
        reportToPersonalization()
    }

    /**
     * Returns true for the three known items to consume the click; any other id goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_developer_options) {
            DeveloperOptions.launch(this)
            return true
        }
        if (item.itemId == R.id.action_account_profile) {
            presenter.openAccountPage()
            return true
        }
        if (item.itemId == R.id.action_vehicle) {
            presenter.openVehiclePage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Disposes the membership subscription and stops offers while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter.onPause()
        //persnalization remove
        membershipDisposable?.dispose()
        ElriFenService.unsubscribeForPropositions(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The developer item is hidden whenever DeveloperOptions reports it is unavailable.
        menu.findItem(R.id.action_developer_options).isVisible = DeveloperOptions.isAvailable()
        menu.findItem(R.id.action_vehicle).setIcon(connectedMenuItemDrawable)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Fills the offer card and binds its buttons. The action button runs actionOperation and then
     * opens actionUri. The close button runs closeOperation and hides the card. seenOperation is
     * invoked only after the card has been shown.
     */
    override fun onProposition(proposition: Proposition) {
        binding.homeProposition.homePropositionDescription.text = proposition.description
        binding.homeProposition.homePropositionActionBtn.text = proposition.actionTitle
        binding.homeProposition.homePropositionActionBtn.setOnClickListener {
            proposition.actionOperation.invoke()
            handlePropositionUri(proposition.actionUri)
        }
        binding.homeProposition.homePropositionCloseBtn.setOnClickListener {
            proposition.closeOperation.invoke()
            updateUI(false)
        }

        updateUI(true)
        proposition.seenOperation.invoke()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        ElriFenService.subscribeForPropositions(this)
    }

    override fun showConnected() {
        connectedMenuItemDrawable = R.drawable.vehicles_connected_white
        invalidateOptionsMenu()
    }

    override fun showNoCountryKnown() {
        // The left button starts the abroad breakdown flow and the right one the domestic flow;
        // each closes the dialog after handing off to the presenter.
        val dialog = ErrorDialog(this)
        dialog.setTitle(R.string.no_country_location_dialog_title)
        dialog.setContent(R.string.no_country_location_dialog_description)
        dialog.setLeftButton(R.string.no_country_location_dialog_abroad) {
            presenter.startBreakdownAbroad()
            dialog.cancel()
        }
        dialog.setRightButton(R.string.no_country_location_dialog_domestic) {
            presenter.startBreakdownInNetherlands()
            dialog.cancel()
        }
        dialog.show()
    }

    /**
     * If no installed app can handle the URI, ActivityNotFoundException is caught and nothing
     * happens.
     */
    private fun handlePropositionUri(string: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(string))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open this link; the tap is ignored.
        }
    }

    //unit location
    @SuppressLint("MissingPermission")
    override fun getLocation() {
        // The last known location can be null, for example when none is cached; the presenter is
        // then not called, and a failed lookup has no listener.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                presenter.onLocationRetrieved(location)
            }
        }
    }

    /**
     * Reads the hasUserLocationPermission extension property from the userlocationpermission
     * module.
     */
    override fun hasLocationPermission(): Boolean {
        return hasUserLocationPermission
    }

    /**
     * Returning true makes the inflated menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun showDeprecatedWindow() {
        // Shown on the presenter's request; deprecatedAndroidMessageClose hides it again.
        binding.deprectedAndroidMessage.root.visibility = View.VISIBLE
    }

    override fun showLoggedInMessage() {
        Toast.makeText(this, R.string.login_succesful, Toast.LENGTH_LONG).show()
    }


    /**
     * Shows text the presenter supplies in the car-trouble paragraph.
     */
    override fun updateEtaText(text: String) {
        binding.homeCartroubleParagraph.text = text
    }


}
