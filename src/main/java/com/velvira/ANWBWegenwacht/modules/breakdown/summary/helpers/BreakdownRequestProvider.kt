/*
 * Builds the breakdown report payload from values the user stored in the repository, filling gaps
 * with defaults. provideBreakdownRequest reads the chosen symptom, license plate, vehicle type,
 * membership number, phone number and location, and puts them into one BreakdownRequest tagged
 * with a fixed source-system code. Fields that belong to one symptom are filled only when that
 * symptom is the chosen one.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.summary.helpers

import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.data.helpers.safeString
import com.velvira.ANWBWegenwacht.data.models.breakdown.BreakdownRequest
import com.velvira.ANWBWegenwacht.data.models.breakdown.CarLocation
import com.velvira.ANWBWegenwacht.data.models.breakdown.IncidentType
import com.velvira.ANWBWegenwacht.data.models.breakdown.RequestType
import com.velvira.ANWBWegenwacht.data.models.breakdown.TransportationInfo
import com.velvira.ANWBWegenwacht.data.models.breakdown.UserInfo
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownSymptom
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleType

class BreakdownRequestProvider(
        private val repository: Repository,
        private val licensePlateUtil: LicensePlateUtil
) {

    fun provideBreakdownRequest(): BreakdownRequest {
        // With no stored symptom the request falls back to INCOMPLETE, so request type and
        // incident type are always derived from some symptom; despite its name this value is a
        // BreakdownSymptom.
        val incidentType = repository.breakdownSymptom ?: BreakdownSymptom.INCOMPLETE
        // The membership flag in UserInfo is true only for a non-empty number, and carLocation is
        // null when no current location is stored.
        return BreakdownRequest(
                requestType = RequestType(incidentType.incidentType),
                incidentType = IncidentType(incidentType),
                transportationInfo = TransportationInfo(
                        licensePlateUtil.formatLicensePlate(repository.licensePlate),
                        (repository.vehicleType?.type) ?: VehicleType.CAR.type
                ),
                userInfo = UserInfo(
                        repository.membershipNumber.isNotEmpty(),
                        repository.membershipNumber,
                        repository.phoneNumber
                ),
                carLocation = repository.currentLocation?.let { location ->
                    CarLocation(
                            location.latitude,
                            location.longitude,
                            repository.locationDetail.safeString(),
                            repository.accuracyType,
                            repository.accuracy.toDouble()
                    )
                },
                wrongFuelInfo = when (incidentType) {
                    // For any symptom other than WRONG_FUEL this is null, even if the repository
                    // still holds wrong-fuel info.
                    BreakdownSymptom.WRONG_FUEL -> repository.wrongFuelInfo
                    else -> null
                },
                otherProblemDescription = when (incidentType) {
                    BreakdownSymptom.OTHER -> repository.breakdownOtherProblemDescription.safeString()
                    // START_PROBLEM_OTHER sends a fixed description instead of user text; only
                    // OTHER uses the stored free-text description.
                    BreakdownSymptom.START_PROBLEM_OTHER -> "Motor slaat niet aan."
                    else -> null
                },
                sourceSystem = BREAKDOWN_REPORT_SOURCE_SYSTEM
        )
    }

    companion object {

        /**
         * Sent as sourceSystem on every request built here.
         */
        const val BREAKDOWN_REPORT_SOURCE_SYSTEM = "WWAPP"
    }
}
