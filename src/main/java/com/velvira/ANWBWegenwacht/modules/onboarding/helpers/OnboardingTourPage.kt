/*
 * Defines the tour's pages as fixed data: each entry bundles a numeric id with Android resource
 * ids for its icon, title, description and button labels, plus the action button style and whether
 * a skip button shows. The presenter builds its page list from values(), so declaration order here
 * is the tour's order, and the adapter and presenter read these fields to fill the pager and the
 * buttons.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding.helpers

import com.velvira.ANWBWegenwacht.R

/**
 * Ids follow declaration order, from 0 for WELCOME up to 3 for LOGIN.
 */
const val WELCOME_PAGE_TYPE = 0
const val PHONENUMBER_PAGE_TYPE = 1
const val LOCATION_PAGE_TYPE = 2
const val LOGIN_PAGE_TYPE = 3

enum class OnboardingTourPage(
    val id: Int,
    val icon: Int,
    val title: Int,
    val description: Int,
    val actionButtonText: Int,
    val skipButtonText: Int?,
    val actionButtonStyle: ActionButtonStyle,
    val shouldShowSkipButton: Boolean,
) {
    /**
     * The only page with no skip text, matched by shouldShowSkipButton being false so the
     * presenter hides the skip button.
     */
    WELCOME(
        id = WELCOME_PAGE_TYPE,
        icon = R.drawable.ic_popup_cartrouble,
        title = R.string.onboarding_tour_intro_title,
        description = R.string.onboarding_tour_intro_body,
        actionButtonText = R.string.onboarding_tour_continue_button_text,
        skipButtonText = null,
        actionButtonStyle = ActionButtonStyle.ACTION,
        shouldShowSkipButton = false
    ),
    PHONENUMBER(
        id = PHONENUMBER_PAGE_TYPE,
        icon = R.drawable.ic_popup_smartphone,
        title = R.string.onboarding_tour_phone_number_title,
        description = R.string.onboarding_tour_phone_number_body,
        actionButtonText = R.string.onboarding_tour_phone_number_fill_in_button,
        skipButtonText = R.string.onboarding_tour_decline_phonenumber_button_text,
        actionButtonStyle = ActionButtonStyle.ACTION,
        shouldShowSkipButton = true
    ),
    LOCATION(
        id = LOCATION_PAGE_TYPE,
        icon = R.drawable.ic_popup_location,
        title = R.string.onboarding_tour_location_title_android,
        description = R.string.onboarding_tour_location_body,
        actionButtonText = R.string.onboarding_tour_accept_location_button_text_android,
        skipButtonText = R.string.onboarding_tour_decline_location_button_text,
        actionButtonStyle = ActionButtonStyle.ACTION,
        shouldShowSkipButton = true
    ),
    /**
     * Last page; the presenter drops it for a logged-in user.
     */
    LOGIN(
        id = LOGIN_PAGE_TYPE,
        icon = R.drawable.ic_popup_inlog_anwb,
        title = R.string.onboarding_tour_login_title,
        description = R.string.onboarding_tour_login_body,
        actionButtonText = R.string.onboarding_tour_login_button_text,
        skipButtonText = R.string.onboarding_tour_decline_login_button_text,
        actionButtonStyle = ActionButtonStyle.ACTION,
        shouldShowSkipButton = true
    )
}
