/*
 * Extension helpers that clean free text, map a geocoder result to an address and check membership
 * and phone formats by regex; each function stands alone with no shared state.
 */
package com.velvira.ANWBWegenwacht.data.helpers

import com.google.android.gms.maps.model.LatLng
import com.velvira.ANWBWegenwacht.data.models.geocoder.AddressInfo
import com.velvira.ANWBWegenwacht.data.models.geocoder.response.Result

fun String.safeString(): String {
    val regexInvalidCharacters = "[^a-zA-Z0-9_\\-.ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÐÑÒÓÔÕÖ×ØÙÚÛÜÝßàáâãäåæçèéêëhìíîïðñòóôõöøùúûüýÿ+,' ]"
    // Order matters: newlines become spaces and disallowed characters become dots before runs
    // collapse, so two spaces, "a", two newlines, "b" ends as "a b"; trailing dots are kept.
    return replace("\n", " ")
        .replace(regexInvalidCharacters.toRegex(), ".")
        .replace(("[ ]{2,}").toRegex(), " ")
        .replace(("^[ ]*").toRegex(), "")
        .replace(("[ ]*$").toRegex(), "")
        .replace(("[.]{2,}").toRegex(), ".")
        .replace(("^[.]*").toRegex(), "")
}

fun Result.toAddress(): AddressInfo{
    val lat = geometry.location.latitude
    val lng =geometry.location.longitude

    // Geocoder results are always marked geocoded.
    return AddressInfo(LatLng(lat.toDouble(), lng.toDouble()), "${street} ${number}", zipcode = zipcode, city = city, country = country, countryCode = countryCode, isGeoCoded = true)
}

fun String.isValidMembershipNumber(): Boolean {
    return "^[0-9]{9,10}$".toRegex().matches(this)
}

fun String.isValidPhoneNumber(): Boolean {
    // Accepts 06, or 0031/+31 followed by 6, then eight digits, with optional hyphens after the
    // prefix and the 6, e.g. "+31-6-12345678".
    return "^((((0031)|(\\+31))(\\-)?6(\\-)?[0-9]{8})|(06(\\-)?[0-9]{8}))$".toRegex().matches(this)
}
