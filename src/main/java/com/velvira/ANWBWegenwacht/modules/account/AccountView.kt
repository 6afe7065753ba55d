package com.velvira.ANWBWegenwacht.modules.account

/**
 * Driven by AccountPresenter, which calls one of these after each session check.
 */
interface AccountView {

    /**
     * Start the MyAnwb fragment.
     */
    fun startMyAnwbFragment()

    /**
     * Display the login.
     */
    fun displayLogIn()

    /**
     * Display a "No Internet Connection" error dialog.
     */
    fun displayNoConnectionDialog()

    /**
     * Close view
     */
    fun close()
}
