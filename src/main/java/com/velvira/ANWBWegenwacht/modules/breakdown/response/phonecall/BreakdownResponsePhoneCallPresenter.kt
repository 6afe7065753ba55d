/*
 * Drives the phone-call breakdown response screen. start shows the abroad variant when the
 * repository reports an abroad breakdown. A call click schedules an app review, opens the
 * confirmation screen, shows the call screen and then logs an analytics event. Back only shows the
 * incomplete-report message.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.response.phonecall

import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall
import com.velvira.ANWBWegenwacht.modules.review.AppReviewReceiver

class BreakdownResponsePhoneCallPresenter(
    private val breakdownResponsePhoneCallView: BreakdownResponsePhoneCallView,
    private val breakdownResponsePhoneCallNavigator: BreakdownResponsePhoneCallNavigator,
    private val appReviewReceiver: AppReviewReceiver,
    private val alcCall: ALCCall,
    private val repository: Repository,
    private val analytics: Analytics
) {

    fun onBreakdownResponsePhoneCallClicked(screenName: String) {
        appReviewReceiver.scheduleAppReview()
        breakdownResponsePhoneCallNavigator.openConfirmationScreen()
        alcCall.showCallScreen()
        trackCallEvent(screenName)
    }

    fun onBackPressed() {
        breakdownResponsePhoneCallView.showBreakdownIncompleteMessage()
    }

    fun start() {
        if (repository.isBreakdownAbroad()) {
            breakdownResponsePhoneCallView.showAbroadView()
        }
    }

    private fun trackCallEvent(screenName: String) {
        // The abroad flag is read again at click time, so the event follows the repository's state
        // at that moment.
        val abroad = repository.isBreakdownAbroad()
        val location = if (abroad) "abroad" else "NL"
        val event = mapOf("location" to location)
        // Example: screenName "response" with an abroad breakdown logs "flow_call_response" with
        // the single pair location=abroad; otherwise location=NL.
        analytics.trackEvent(
            "flow_call_$screenName",
            event.toList()
        )
    }
}
