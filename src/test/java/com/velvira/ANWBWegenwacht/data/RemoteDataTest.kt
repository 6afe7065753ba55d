/*
 * Drives RepositoryImpl directly against the remote services that ServiceHelper builds. It covers
 * vehicle lookup by plate, reverse and forward geocoding, breakdown submission, and the membership
 * and connected-car calls that need a user signed in with StandIn.signIn. Each result is awaited
 * with StandIn.await and then read through values() for successes or errors() for failures; HTTP
 * failures surface as a retrofit HttpException carrying the status code. Local storage is a proxy
 * that throws on every call, so a test fails if a repository method touches storage at all.
 */
package com.velvira.ANWBWegenwacht.data

import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthStateRepository
import com.velvira.ANWBWegenwacht.data.local.LocalStorage
import com.velvira.ANWBWegenwacht.data.mock.MockSingleSignOnService
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownRequest
import com.velvira.ANWBWegenwacht.data.models.breakdown.CarLocation
import com.velvira.ANWBWegenwacht.data.models.breakdown.IncidentType
import com.velvira.ANWBWegenwacht.data.models.breakdown.RequestType
import com.velvira.ANWBWegenwacht.data.models.breakdown.TransportationInfo
import com.velvira.ANWBWegenwacht.data.models.breakdown.UserInfo
import com.velvira.ANWBWegenwacht.data.remote.ServiceHelper
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import testsupport.StandIn
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class RemoteDataTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = StandInRule()



    /** RepositoryImpl over the ServiceHelper's services, as the application manager builds it. */
    private fun repository(): Repository {
        // GlobalContext.get() throws when no Koin application is running, so repository() only
        // works while one has been started for the test.
        val serviceHelper = ServiceHelper(GlobalContext.get().get<AuthStateRepository>())
        // A dynamic proxy implements every LocalStorage method by throwing an AssertionError that
        // names the method, so an unexpected storage access reports which call it was.
        val noStorage = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalStorage::class.java)) { _, method, _ ->
            throw AssertionError("storage is not part of this job: ${method.name}")
        } as LocalStorage
        return RepositoryImpl(serviceHelper.remoteAuthService, serviceHelper.remoteService, MockSingleSignOnService(), noStorage)
    }

    @Test
    fun vehicleLookupGivesBrandAndModelOfAKnownPlate() {
        // values().single() fails unless there is exactly one success, and value!! then requires
        // that success to carry a non-null vehicle.
        val vehicle = StandIn.await(repository().getVehicleInformation("12-AB-34")).values().single().value!!
        assertEquals("Volkswagen", vehicle.brand)
        assertEquals("Golf", vehicle.model)
        assertEquals("12-AB-34", vehicle.licensePlate)

        val unknown = StandIn.await(repository().getVehicleInformation("99-ZZ-99"))
        // An unknown plate gives no value; instead it gives a single HttpException whose code is
        // 404.
        assertEquals(404, (unknown.errors().single() as HttpException).code())
    }

    @Test
    fun reverseGeocodingAndAddressSearchGiveTheCountry() {
        val location = Location("gps").apply { latitude = 52.36; longitude = 4.90 }
        val here = StandIn.await(repository().getAddress(location)).values().single().value!!
        assertEquals("Amsterdam", here.city)
        assertEquals("NL", here.countryCode)
        assertTrue(here.isGeoCoded)

        // The forward search takes the arguments 5 and 0; a Brussels query must yield results
        // whose country codes are exactly one BE.
        val found = StandIn.await(repository().getAddress("Grote Markt Brussel", 5, 0)).values().single()
        assertEquals(listOf("BE"), found.map { it.countryCode })
    }

    @Test
    fun breakdownReportOfAMemberWithLocationAllowsDigitalIntake() {
        // Only the relation number varies between the two requests, so the opposite
        // isDigitalIntakePossible results come from that number alone.
        fun report(relationNumber: String) = BreakdownRequest(
            RequestType("PECHHULP"),
            IncidentType(BreakdownSymptom.FLAT_TIRE),
            TransportationInfo("12AB34", "PERSONENAUTO"),
            UserInfo(true, relationNumber, "0612345678"),
            CarLocation(52.37, 4.89, "", "AUTOMATISCH_VERFIJND", 10.0),
            null,
            null,
            "WEGENWACHT_APP",
        )
        assertTrue(StandIn.await(repository().postBreakdownReport(report("100001"))).values().single().isDigitalIntakePossible)
        assertFalse(StandIn.await(repository().postBreakdownReport(report("100003"))).values().single().isDigitalIntakePossible)
    }

    @Test
    fun membershipOfTheSignedInUser() {
        // The membership call is made for whichever user signIn selected here.
        StandIn.signIn("jan")
        val membership = StandIn.await(repository().getMembership()).values().single()
        assertEquals("J. de Vries", membership.getName())
        assertEquals("312345678", membership.membershipNumber)
    }

    @Test
    fun aNonMemberGets403ForMembership() {
        StandIn.signIn("piet")
        val result = StandIn.await(repository().getMembership())
        // A signed-in user without membership gets a single 403 HttpException as an error, not an
        // empty value.
        assertEquals(403, (result.errors().single() as HttpException).code())
    }

    @Test
    fun connectedCarStatusOfTheSignedInUser() {
        StandIn.signIn("jan")
        val car = StandIn.await(repository().getConnectedCarStatus()).values().single()
        assertEquals("12AB34", car.licensePlate)
        assertEquals("Volkswagen", car.brand)
        assertTrue(car.isConnected)
    }
}
