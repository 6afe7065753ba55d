/*
 * Tests the JSON that the breakdown summary sends. Each test fills the shared repository through
 * its setters, then builds the request with BreakdownRequestProvider and turns it into a Gson
 * tree, so the assertions read fields by the names they carry in the serialized JSON. A renamed or
 * restructured serialized field fails here even when the Kotlin property still compiles.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.summary.helpers

import android.location.Location
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.generic.location.CarLocationType
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreakdownRequestRulesTest {
    /**
     * A getter, not a stored value: it is read again on each use, so it always returns the
     * repository the application manager holds at that moment.
     */
    private val repository get() = WWApplication.applicationManager.repository

    /** The report as the summary sends it, in the JSON the server reads. */
    private fun request(): JsonObject = Gson().toJsonTree(BreakdownRequestProvider(repository, LicensePlateUtil()).provideBreakdownRequest()).asJsonObject

    @Test
    fun theRequestCarriesTheFieldsTheServerReads() {
        // Symptom OTHER is the case where the typed description is sent. The later assertions
        // expect that text, the plate with dashes added, and the membership flag set.
        repository.setBreakdownSymptom(BreakdownSymptom.OTHER)
        repository.setBreakdownOtherProblemDescription("Ruitenwisser kapot")
        repository.setLicensePlate("12AB34")
        repository.membershipNumber = "312345678"
        repository.phoneNumber = "0612345678"
        repository.setCurrentLocation(Location("gps").apply { latitude = 52.3731; longitude = 4.8926 }, CarLocationType.DEFAULT)

        val report = request()
        assertEquals("WWAPP", report["sourceSystem"].asString)
        assertEquals("Ruitenwisser kapot", report["incidentDescription"].asString)
        assertEquals("OTHER", report["helpRequestType"].asJsonObject["incidentType"].asString)
        assertEquals(900, report["incidentType"].asJsonObject["symptomCode"].asInt)
        // The plate is stored without dashes and comes out as 12-AB-34, the same result the
        // formatter gives in the plate rules test.
        assertEquals("12-AB-34", report["transportation"].asJsonObject["licensePlate"].asString)
        assertTrue(report["relation"].asJsonObject["memberOfANWB"].asBoolean)
        // A delta of 0.0 demands the exact double, so the latitude must pass through unchanged.
        assertEquals(52.3731, report["location"].asJsonObject["geoCoordinate"].asJsonObject["latitude"].asDouble, 0.0)
    }

    @Test
    fun onlyOtherProblemsSendTheirOwnTextAndAnIncompleteReportNoIncidentType() {
        // The free text is stored first and the symptom changed afterwards, to show that only
        // OTHER sends it. START_PROBLEM_OTHER sends its own fixed sentence. FLAT_TIRE leaves the
        // field null, and Gson leaves null fields out by default, which is why has() is false.
        repository.setBreakdownOtherProblemDescription("Ruitenwisser kapot")
        repository.setBreakdownSymptom(BreakdownSymptom.START_PROBLEM_OTHER)
        assertEquals("Motor slaat niet aan.", request()["incidentDescription"].asString)
        repository.setBreakdownSymptom(BreakdownSymptom.FLAT_TIRE)
        assertFalse(request().has("incidentDescription"))

        // Clearing first keeps the symptom and text set above from carrying into the incomplete
        // case. After the clear the membership flag reads false, unlike the first test, where a
        // membership number was set.
        repository.clearBreakdownStorage()
        repository.setBreakdownSymptom(BreakdownSymptom.INCOMPLETE)
        val incomplete = request()
        assertFalse(incomplete["helpRequestType"].asJsonObject.has("incidentType"))
        assertFalse(incomplete["relation"].asJsonObject["memberOfANWB"].asBoolean)
    }
}
