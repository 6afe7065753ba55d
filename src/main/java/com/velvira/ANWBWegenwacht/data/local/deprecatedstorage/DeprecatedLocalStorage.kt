/*
 * Reads onboarding flags, membership and phone numbers and a location-permission flag from
 * storage, and clears the onboarding-login flag.
 */
package com.velvira.ANWBWegenwacht.data.local.deprecatedstorage

interface DeprecatedLocalStorage {
    fun getOnboardingShown(): Boolean
    fun getMembershipNumber(): String
    fun getPhoneNumber(): String
    fun isLoginOpenedFromOnboarding(): Boolean
    fun clearOpenLoginFromOnboarding()
    fun getLocationPermissionDenied(): Boolean
}
