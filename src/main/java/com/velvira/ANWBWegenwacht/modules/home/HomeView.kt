/*
 * Screen operations HomePresenter calls to fetch location and update home indicators, messages and
 * ETA text.
 */
package com.velvira.ANWBWegenwacht.modules.home

interface HomeView {
    fun getLocation()
    fun hasLocationPermission(): Boolean
    fun showConnected()
    fun hideConnected()
    fun showLoggedInMessage()
    fun showNoCountryKnown()
    fun updateEtaText(text: String)
    fun showDeprecatedWindow()
}
