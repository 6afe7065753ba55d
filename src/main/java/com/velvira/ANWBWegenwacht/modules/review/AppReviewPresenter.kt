/*
 * Turns the review dialog's button presses into view and navigator calls: decline only closes the
 * view, while confirm closes it and then opens the rate-app page.
 */
package com.velvira.ANWBWegenwacht.modules.review

class AppReviewPresenter(
    private val appReviewView: AppReviewView,
    private val appReviewNavigator: AppReviewNavigator) {
    fun confirmAppReview() {
        openReviewPage()
    }

    fun declineAppReview() {
        closeAppReview()
    }

    fun showAppReviewDialog() {
        appReviewView.showAppReviewDialog()
    }

    private fun openReviewPage() {
        // The view is closed before the URL is opened, so the activity is already finishing when
        // the browser starts.
        closeAppReview()
        appReviewNavigator.openRateAppUrl()
    }

    private fun closeAppReview() {
        appReviewView.close()
    }

    companion object {
        private const val LOG_TAG = "AppReviewPresenter"
    }
}
