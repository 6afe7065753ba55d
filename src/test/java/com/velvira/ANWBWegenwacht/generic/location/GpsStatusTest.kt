/*
 * Checks that GPSProviderCheck forwards GNSS start and stop events to a registered listener only
 * while fine location permission is held. It also checks that isGpsEnabled follows the GPS
 * provider's enabled state. Events are simulated on Robolectric's LocationManager shadow and only
 * delivered when the main looper is idled.
 */
package com.velvira.ANWBWegenwacht.generic.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.GpsStatus
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsStatusTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun gpsStartAndStopReachTheListenerOnlyWithLocationPermission() {
        val events = mutableListOf<Int>()
        val check = GPSProviderCheck(app)

        // This registration happens before the permission is granted, so the simulated start must
        // leave the list empty.
        check.registerGpsStatusListener { events += it }
        shadowOf(locationManager).simulateGnssStatusStarted()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), events)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // After the grant, a new registration receives start then stop, in that order, as the
        // GpsStatus event constants; the list stays shared with the first lambda.
        check.registerGpsStatusListener { events += it }
        shadowOf(locationManager).simulateGnssStatusStarted()
        shadowOf(locationManager).simulateGnssStatusStopped()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(GpsStatus.GPS_EVENT_STARTED, GpsStatus.GPS_EVENT_STOPPED), events)

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertFalse(check.isGpsEnabled)
    }
}
