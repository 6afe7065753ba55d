/*
 * Holds string constants for breakdown data; as const val, each value is inlined where it is used.
 * Some values differ from their names, as AUTOMATIC_LOCATION does, so matching must use the value.
 * START_PROBLEM_OTHER_DESCRIPTION holds a sentence rather than a key.
 */
package com.velvira.ANWBWegenwacht.data

object BreakdownConstants {
    const val BREAKDOWN_SYMPTOM = "BREAKDOWN_SYMPTOM"
    const val VEHICLE_TYPE = "VEHICLE_TYPE"
    const val BREAKDOWN_LICENSE_PLATE = "BREAKDOWN_LICENSE_PLATE"
    const val MEMBERSHIP_NUMBER = "MEMBERSHIP_NUMBER"
    const val LOCATION_DETAIL = "LOCATION_DETAIL"
    const val LICENSE_PLATE_TYPE = "LICENSE_PLATE_TYPE"
    const val AUTOMATIC_LOCATION = "AUTOMATISCH_VERFIJND"
    const val MANUAL_LOCATION = "HANDMATIG_VERFIJND"
    const val INCOMPLETE_INCIDENT_TYPE = "INCOMPLETE"
    const val COLISION = "AANRIJDING"
    const val OTHER_PROBLEM_DESCRIPTION = "OTHER_PROBLEM"
    const val MECHANIC = "MECHANISCH"
    const val START_PROBLEM_OTHER_DESCRIPTION = "Motor slaat niet aan."
    const val SELF_INFLICTED = "SELF_INFLICTED"
}
