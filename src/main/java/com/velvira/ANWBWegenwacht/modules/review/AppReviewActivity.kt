/*
 * Shows an app-review prompt when the activity is created and finishes the activity once the user
 * answers. The activity is the presenter's view: onCreate builds the presenter from itself and a
 * navigator, the presenter calls back showAppReviewDialog, and each button routes to the
 * presenter, which calls close.
 */
package com.velvira.ANWBWegenwacht.modules.review

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog

class AppReviewActivity : AppCompatActivity(), AppReviewView {
    private lateinit var appReviewPresenter: AppReviewPresenter
    private var dialog: ErrorDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appReviewPresenter = AppReviewPresenter(this, AppReviewNavigator(this))
        appReviewPresenter.showAppReviewDialog()
    }

    override fun showAppReviewDialog() {
        dialog = ErrorDialog(this).apply {
            setTitle(R.string.app_review_title)
            setContent(R.string.app_review_body_android)
            setLeftButton(R.string.app_review_decline_button) { appReviewPresenter.declineAppReview() }
            setRightButton(R.string.app_review_confirm_button) { appReviewPresenter.confirmAppReview() }
            show()
            // Tapping outside the dialog does not dismiss it, so the prompt stays until a button
            // is pressed.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun close() {
        // dialog is only set once showAppReviewDialog has run, hence the null-aware call.
        dialog?.hide()
        finish()
    }

    companion object {
        private const val LOG_TAG = "AppReviewActivity"
    }

}
