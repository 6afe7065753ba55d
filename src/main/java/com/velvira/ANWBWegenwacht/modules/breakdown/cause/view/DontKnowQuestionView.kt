/*
 * Shows a question with a single "don't know" button and reports that choice. initView stores the
 * question model and builds the binding through the overridable inflateLayout. It then sets the
 * question text, looks up the button, restores its pressed state from the stored answer and
 * installs the touch listener, and each step reads fields set by the earlier ones.
 * setOnAnswerListener must be called before the button is released, because the listener field is
 * lateinit and reading it unset throws.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.Button
import com.velvira.ANWBWegenwacht.databinding.DoNotKnowQuestionBinding
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OnAnswerListener
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel

/**
 * Handles a question of the breakdown cause sub flow that
 * the user can answer with "don't know".
 */
open class DontKnowQuestionView(var mActivity: Activity) : QuestionView {
    companion object {
        private const val LOG_TAG = "YesNoQuestionView"
    }

    lateinit var mQuestionViewModel: QuestionViewModel
    lateinit var mOnAnswerListener: OnAnswerListener
    private lateinit var mDontKnowButton: Button

    private fun onDontKnowButtonClicked() {
        // The button stays pressed because the touch listener keeps the framework from resetting
        // it, and answer 2 is sent with no stored value.
        mDontKnowButton.isPressed = true
        // 2 is the "don't know" answer
        mOnAnswerListener.onAnswerGiven(mQuestionViewModel.getQuestionNumber(), 2, null)
    }

    /**
     * @param pQuestionViewModel Holds the data for the question
     * @return the created binding
     * @see QuestionView.initView
     */
    open override fun initView(pQuestionViewModel: QuestionViewModel) : DoNotKnowQuestionBinding {
        mQuestionViewModel = pQuestionViewModel
        val questionYesNoBinding = inflateLayout()

        questionYesNoBinding.questionText.setText(pQuestionViewModel.getQuestionTextResource())
        initButtons(questionYesNoBinding)
        initButtonStates()
        setupButtonListeners()
        return questionYesNoBinding
    }

    open fun inflateLayout() : DoNotKnowQuestionBinding {
        return DoNotKnowQuestionBinding.inflate(LayoutInflater.from(mActivity), null, false)
    }

    private fun initButtonStates() {
        // The button is pressed only when the saved answer is exactly 2, so a question not yet
        // answered, or answered otherwise, shows it released.
        mDontKnowButton.isPressed = (mQuestionViewModel.getAnswer() == 2)
    }

    private fun initButtons(binding: DoNotKnowQuestionBinding) {
        mDontKnowButton = binding.unknownButton
    }

    private fun setupButtonListeners() {
        // Returning true consumes every touch event, so the button's own click handling never runs
        // and the answer is reported once per release, on ACTION_UP.
        mDontKnowButton.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP)
            {
                onDontKnowButtonClicked()
            }
            true
        }
    }

    open override fun setOnAnswerListener(pOnAnswerListener: OnAnswerListener) {
        this.mOnAnswerListener = pOnAnswerListener
    }
}
