/*
 * Passes breakdown-report screen events to the repository, navigator and reporter, and sends the
 * user home once the stored report has timed out.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown

import com.velvira.ANWBWegenwacht.application.reporting.ReporterService
import com.velvira.ANWBWegenwacht.data.Repository

class BreakdownReportPresenter(
    val repository: Repository,
    val navigator: BreakdownReportNavigator,
    val reporter: ReporterService
) {

    /**
     * On each resume, a timed-out report opens home and then discards the stored breakdown data.
     */
    fun onResume() {
        if (repository.shouldResetBreakdownReportAfterTimeOut) {
            navigator.openHomeScreen()
            repository.clearBreakdownStorage()
        }
    }

    fun onPause() {
        repository.storeBackgroundTime()
    }

    fun openCallAssistance(screenName: String) {
        navigator.openCallAssistance(screenName)
    }

    fun reportScreen(screenName: String) {
        reporter.registerScreenView(screenName)
    }
}
