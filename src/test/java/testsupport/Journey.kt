package testsupport

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.gdpr.GdprInitialView
import com.velvira.ANWBWegenwacht.R
import nl.cyrevel.component.gdpr.activities.GdprApprovalActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The user's way into the app from the launcher, on a phone the host sets up. */
object Journey {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    fun launcher(): Activity = Screens.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Clicks the view and lets the main looper run, as a device's would after a touch. */
    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A first start: the consent screen, accepted, then the tour; returns the tour. */
    fun consentThenTour(): Activity {
        val splash = launcher()
        val consentIntent = Screens.next(splash)!!
        assertEquals(GdprApprovalActivity::class.java.name, consentIntent.component!!.className)
        val consent = Screens.launch(consentIntent)
        Screens.find(consent.window.decorView, GdprInitialView::class.java)!!.submitButton.performClick()
        shadowOf(splash).receiveResult(consentIntent, Activity.RESULT_OK, null)
        return Screens.follow(splash)
    }

    /** The phone's internet connection (a validated network) on or off. */
    fun online(on: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, if (!on) null else ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    fun moveTo(lat: Double, lng: Double, accuracy: Float = 12f) {
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        })
    }

    /**
     * An online phone with telephony at [lat], [lng] (the Dam in Amsterdam unless given), location
     * permission given; a first start skips through the tour to Home, which has found its address.
     */
    fun home(lat: Double = 52.3731, lng: Double = 4.8926): Activity {
        online(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        moveTo(lat, lng)
        val tour = consentThenTour()
        repeat(4) { click(tour, R.id.onboarding_tour_skip_button) }
        val home = Screens.follow(tour)
        Screens.settle(1_000)
        return home
    }
}
