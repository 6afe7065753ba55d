/*
 * Serves as the shared base for questionnaire screens. Views are bound from the layout by
 * ButterKnife annotations. Lifecycle events and button clicks go to a presenter. The presenter in
 * turn drives this screen through the public add, clear, show and hide methods.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.questionaire

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import butterknife.BindView
import butterknife.OnClick
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.view.QuestionView
import nl.cyrevel.ui.AnwbButton
import kotlin.math.roundToInt

abstract class ProblemView : BreakdownReportActivity() {
    @BindView(R.id.skip_start_problem)
    lateinit var mSkipStartButton: AnwbButton

    @BindView(R.id.continue_button_holder)
    lateinit var mContinueButtonHolder: LinearLayout

    @BindView(R.id.question_placeholder)
    lateinit var mQuestionPlaceHolder: LinearLayout

    @BindView(R.id.question_scrollview)
    lateinit var mQuestionScrollview: ScrollView

    /**
     * A subclass must assign this before onResume or onPause runs, or lateinit access throws.
     */
    protected lateinit var mProblemPresenter: ProblemPresenter

    /**
     * The view goes in at slot questionNumber - 1, so numbering starts at 1. Questions must arrive
     * in an order that keeps this index within the current child count.
     */
    fun addQuestion(pQuestionView: QuestionView, pQuestionViewModel: QuestionViewModel) {
        val lQuestionViewBinding = pQuestionView.initView(pQuestionViewModel)
        mQuestionPlaceHolder.addView(lQuestionViewBinding.root, pQuestionViewModel.questionNumber - 1)
        // Posting waits for the next layout pass, so y holds the new view's real position before
        // scrolling down to it.
        mQuestionScrollview.post {
            val pos = lQuestionViewBinding.root.y.roundToInt()
            mQuestionScrollview.smoothScrollTo(0, pos)
        }
    }

    override fun onPause() {
        super.onPause()
        mProblemPresenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Clears old question views first, so when the presenter rebuilds them on resume they are
        // not shown twice.
        mQuestionPlaceHolder.removeAllViews()
        mProblemPresenter.onResume()
    }

    fun clearQuestionViews() {
        mQuestionPlaceHolder.removeAllViews()
    }

    fun closeView() {
        finish()
    }

    fun hideContinueButton() {
        mContinueButtonHolder.visibility = View.GONE
    }

    fun hideSkipButton() {
        mSkipStartButton.visibility = View.GONE
    }

    override fun onBackButtonClicked() {
        mProblemPresenter.onBackButtonClicked()
    }

    @OnClick(R.id.continue_button)
    fun onContinueButtonClicked() {
        mProblemPresenter.onContinue()
    }

    @OnClick(R.id.skip_start_problem)
    fun onSkipClicked() {
        mProblemPresenter.onSkipStartProblem()
    }

    fun showContinueButton() {
        mContinueButtonHolder.visibility = View.VISIBLE
    }

    fun showSkipButton() {
        mSkipStartButton.visibility = View.VISIBLE
    }
}
