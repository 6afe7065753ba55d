/*
 * Answers country questions from the repository's country code, re-reading it on every call. A
 * blank code counts as unknown: hasCountry is false and getCountryCode returns "".
 */
package com.velvira.ANWBWegenwacht.generic.location

import com.velvira.ANWBWegenwacht.data.Repository

class CountryChecker(val repository: Repository) {

    fun getCountryCode(): String {
        return if (hasCountry) {
            repository.getCountryCode()
        } else {
            ""
        }
    }

    fun isAbroad(): Boolean {
        val countryCode: String = repository.getCountryCode()
        // Example: "BE" is abroad, while "NL" and "" are not.
        return countryCode.isNotBlank() && countryCode != "NL"
    }

    val hasCountry: Boolean
        get() = repository.getCountryCode().isNotBlank()
}
