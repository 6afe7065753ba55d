/*
 * Picks the call-assistance layout from the call type and breakdown location, reports the screen
 * view, and handles the call and close actions. start must run first, because it stores the
 * resolved type that the layout choice uses. Pressing call logs an analytics event tagged with the
 * source screen and location, then asks the call component to show its call screen. Pause and
 * resume share the repository's background-time check that sends the user home.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.callassistance

import com.velvira.ANWBWegenwacht.application.logging.Logger
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService
import com.velvira.ANWBWegenwacht.application.reporting.analytics.Analytics
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.generic.calling.ALCCall

class CallAssistancePresenter(
  private val callAssistanceView: CallAssistanceView,
  private val alcCall: ALCCall,
  private val reporter: ReporterService,
  private val logger: Logger,
  private val repository: Repository,
  private val navigator: CallAssistanceNavigator,
  private val analytics: Analytics
) {

  /**
   * Resolved type set by start; null when no type was passed and the breakdown is not abroad.
   */
  private var callType: String? = null

  fun onCallButtonClicked(sourceScreen: String) {
    trackCallEvent(sourceScreen)
    showCallScreen()
  }

  fun onResume() {
    if (repository.shouldResetBreakdownReportAfterTimeOut) {
      navigator.openHomeScreen()
      repository.clearBreakdownStorage()
    }
  }

  fun start(callType: String?) {
    this.callType = callType
    if (repository.isBreakdownAbroad) {
      // Abroad, emergency becomes foreign_emergency, and anything else, including null or normal,
      // becomes foreign.
      this.callType = if (EMERGENCY_CALL == callType) FOREIGN_EMERGENCY_CALL else FOREIGN_CALL
    }
    showLayoutBasedOnCallType()
  }

  private fun showCallScreen() {
    alcCall.showCallScreen()
  }

  fun onCloseButtonClicked() {
    callAssistanceView.closeCallLayout()
  }

  fun onPause() {
    repository.storeBackgroundTime()
  }

  private fun showLayoutBasedOnCallType() {
    when (callType) {
      NORMAL_CALL -> {
        reporter.registerScreenView("call_nl")
        callAssistanceView.hideEmergencyTasks()
        callAssistanceView.showNormalCallLayout()
      }
      FOREIGN_CALL -> {
        reporter.registerScreenView("call_abroad")
        callAssistanceView.hideEmergencyTasks()
        callAssistanceView.showForeignCallLayout()
      }
      // The safety tasks are not hidden here, so they keep the layout's default visibility.
      FOREIGN_EMERGENCY_CALL -> {
        reporter.registerScreenView("call_abroad")
        callAssistanceView.showForeignCallLayout()
      }
      EMERGENCY_CALL -> {
        reporter.registerScreenView("call_emergency")
        callAssistanceView.showEmergencyCallLayout()
      }
      else -> logger.d(LOG_TAG, "No type was send with the intent")
    }
  }

  private fun trackCallEvent(sourceScreen: String) {
    val location = if (repository.isBreakdownAbroad) "abroad" else "NL"
    // For example, source screen breakdown while abroad gives event flow_call_breakdown with
    // location abroad.
    analytics.trackEvent("flow_call_${sourceScreen}", mapOf("location" to location).toList())
  }

  companion object {
    const val LOG_TAG = "CallAssistancePresenter"
    const val NORMAL_CALL = "normal"
    const val FOREIGN_CALL = "foreign"
    const val FOREIGN_EMERGENCY_CALL = "foreign_emergency"
    const val EMERGENCY_CALL = "emergency"
  }
}
