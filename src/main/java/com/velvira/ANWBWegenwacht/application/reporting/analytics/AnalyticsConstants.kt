/*
 * Holds the string names for screen views, flow and login events, and location values that are
 * passed to analytics.
 */
package com.velvira.ANWBWegenwacht.application.reporting.analytics

object AnalyticsConstants {

    /**
     * When one of these is passed to AnalyticsService.trackScreenView, it is prefixed with
     * "screen_", so SCREEN_HOME is logged as the event "screen_home".
     */
    const val SCREEN_HOME = "home"
    const val SCREEN_LOCATION = "location"
    const val LOCATION_ABROAD = "abroad"
    const val SCREEN_CALL_NL = "call_nl"
    const val SCREEN_CALL_ABROAD = "call_abroad"
    const val SCREEN_CALL_EMERGENCY = "call_emergency"
    const val SCREEN_SAFETY = "safety"
    const val SCREEN_MY_VEHICLES = "my_vehicles"
    const val SCREEN_MY_VEHICLES_ADD = "my_vehicles_add"
    const val SCREEN_IDENTIFICATION = "identification"
    const val SCREEN_BREAKDOWN_CAUSE = "breakdown_cause"
    const val SCREEN_LICENSE_PLATE = "license_plate"
    const val SCREEN_VEHICLE_TYPE = "vehicle_type"
    const val SCREEN_LOCATION_DETAIL = "location_detail"
    const val SCREEN_OTHER = "other"
    const val SCREEN_CONFIRMATION_CALL = "confirmation_call"
    const val SCREEN_CONFIRMATION_RESULT_CALL = "confirmation_result_call"
    const val SCREEN_BREAKDOWN_SOLVED = "breakdown_solved"
    const val SCREEN_CONFIRMATION_DIGITAL = "confirmation_digital"
    const val SCREEN_SUMMARY = "summary"
    const val SCREEN_LOCKS = "locks"
    const val SCREEN_FLAT_TIRE = "flat_tire"
    const val SCREEN_WRONG_FUEL = "wrong_fuel"
    const val SCREEN_START_PROBLEM = "start_problem"
    const val SCREEN_FUEL_PROBLEM = "fuel_problem"

    //Events
    const val FLOW_SEND_REPORT = "flow_send_report"
    /**
     * Ends in an underscore, so it forms a full name only once something is appended; for example,
     * FLOW_CALL_PREFIX + "nl" gives "flow_call_nl".
     */
    const val FLOW_CALL_PREFIX = "flow_call_"

    const val LOGGED_IN_FIRST_STARTUP = "logged_in_first_startup"
    const val LOGGED_IN_ONBOARDING = "logged_in_onboarding"
    const val LOGGED_IN_IDENTIFICATION = "logged_in_identification"
    const val LOGGED_IN_MIJNANWB = "logged_in_mijnanwb"

    /**
     * Upper case, unlike the names above; AnalyticsService lowercases only event keys, so this
     * value is sent unchanged if it is used as a parameter value.
     */
    const val LOCATION_NL = "NL"
    const val LOCATION = "location"
}
