/*
 * Lists every analytics event the app can report, each tied to the name sent to a tracker.
 * toString returns that name, so the AnalyticsTracker extensions forward it straight to
 * reportEvent, and the Kotlin constant name never reaches the tracker. Entries are grouped into
 * screen taps, messages and errors, login, logout and token refresh.
 */
package app.analytics

enum class AnalyticsEvent(private val eventName: String) {
    MyAnwbTapLogin("tap_login_my_anwb"),
    MyAnwbTapAnwbLogout("tap_anwb_logout"),
    MyAnwbTapShowBarcode("tap_show_barcode"),
    MyAnwbTapHideBarcode("tap_hide_barcode"),
    MyAnwbTapShowBackside("tap_show_card_backside"),
    /**
     * Hiding the back side is sent under a card-frontside name rather than a hide_ name.
     */
    MyAnwbTapHideBackside("tap_show_card_frontside"),
    MyAnwbTapMyDetails("tap_my_details"),
    MyAnwbTapMyProductAndServices("tap_my_product_and_services"),
    MyAnwbTapMySettings("tap_my_settings"),
    MyAnwbTapHelpAndFeedback("tap_help_and_feedback"),
    MyAnwbTapAboutThisApp("tap_about_this_app"),
    MyAnwbTapShowMyDetails("tap_show_my_details"),
    MyAnwbTapLoginMyCreditcards("tap_login_my_creditcards"),
    MyAnwbTapLoginMyInsurances("tap_login_my_insurances"),
    MyAnwbTapMyRSAServices("tap_rsa_item"),
    MyAnwbTapMyCreditcardServices("tap_creditcard_item"),
    MyAnwbTapMyInsurancesServices("tap_insurance_item"),
    MyAnwbTapDisclaimer("tap_disclaimer"),
    MyAnwbTapPrivacyPolicy("tap_privacy_policy"),
    MyAnwbTapLicences("tap_licenses"),
    MyAnwbTapPersonalData("tap_personal_data"),

    ShowMessage("show_message"),
    TapMessage("tap_message"),
    ShowError("show_error"),
    TapError("tap_error"),

    // Login
    LoginStart("login_start"),
    LoginAuthorizationSuccess("login_authorization_success"),
    LoginCodeExchangeSuccess("login_code_exchange_success"),
    /**
     * A successful login is sent as plain "login", without the login_ prefix its neighbours use.
     */
    LoginSuccess("login"),
    LoginFailed("login_failed"),
    LoginCanceled("login_canceled"),
    /**
     * The CalbeTec migration events go out under hosted_login_migration_ names.
     */
    CalbeTecMigrationStart("hosted_login_migration_start"),
    CalbeTecMigrationSuccess("hosted_login_migration_success"),
    CalbeTecMigrationFailed("hosted_login_migration_failed"),

    // Logout
    LogoutStart("logout_start"),
    LogoutSuccess("logout_success"),
    LogoutFailed("logout_failed"),

    // TokenRefresh
    TokenRefreshStart("token_refresh_start"),
    TokenRefreshSuccess("token_refresh_success"),
    TokenRefreshFailed("token_refresh_failed");

    /**
     * Renaming a constant leaves reported data unchanged, while editing its string changes what
     * the tracker receives.
     */
    override fun toString(): String = eventName
}
