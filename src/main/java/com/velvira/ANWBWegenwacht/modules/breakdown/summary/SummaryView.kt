/*
 * Contract the summary screen implements for the presenter: one method per field to display,
 * placeholder variants for missing or unknown values, a hide for the brand row, and loading
 * toggles around the report post.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.summary

import androidx.annotation.StringRes

interface SummaryView {

    fun showMembershipNumber(membershipNumber: String)

    fun showDefaultMembershipNumber()

    fun showNoMember()

    fun showPhoneNumber(phoneNumber: String)

    fun showAddressZipcodeCity(zipcodeCity: String)

    fun showAddressCountry(country: String)

    fun showAddressStreet(street: String)

    fun showLicensePlate(licensePlate: String)

    fun showForeignLicensePlate()

    fun showLicensePlateUnknown()

    fun hideBrandModel()

    fun showVehicleType(@StringRes stringRes: Int)

    fun showUnknownVehicleType()

    fun showBrandModel(brandModel: String)

    /**
     * Resource overload shows a predefined symptom's name; the String overload shows free text.
     */
    fun showBreakdownSymptom(@StringRes stringRes: Int)

    fun showBreakdownSymptom(description: String)

    fun showLocationDetail(locationDetail: String)

    fun showDefaultLocationDetail()

    fun showLoading()

    fun hideLoading()
}
