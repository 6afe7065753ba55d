/*
 * Contract between the onboarding tour screen and its presenter. The View side covers button
 * styling, skip-button visibility and navigation commands; the Presenter receives lifecycle,
 * click, page-selection and result events and exposes the page list the view renders in its pager.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding

import androidx.annotation.StringRes
import com.velvira.ANWBWegenwacht.modules.onboarding.helpers.ActionButtonStyle
import com.velvira.ANWBWegenwacht.modules.onboarding.helpers.OnboardingTourPage

interface OnboardingTourMVP {

    interface View {
        fun hideSkipButton()
        fun navigateToHome()
        fun navigateToLogin()
        fun navigateToNextPage()
        fun navigateToPhoneNumberInput()
        fun setActionButtonStyle(style: ActionButtonStyle)
        fun setActionButtonText(@StringRes text: Int)
        fun setSkipButtonText(@StringRes text: Int)
        fun requestLocationPermission()
        fun showSkipButton()
    }

    interface Presenter {
        val pages: List<OnboardingTourPage>
        fun onResume()
        fun onActionButtonClicked()
        fun onStart()
        fun onSkipButtonClicked()
        fun onPageSelected(item: OnboardingTourPage)
        fun onPhoneNumberResult()
        fun onLocationPermissionRequested()
    }
}
