/*
 * Extends the yes/no question with a third "don't know" button by hooking into the parent's setup
 * and click methods. Each override calls the parent and then handles the extra button. The button
 * is found only in initButtons, so the other overrides rely on that having run first, or their !!
 * throws. Yes and no clicks clear the don't-know button before the parent handles them, and a
 * don't-know click clears both yes and no.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.databinding.YesNoDontKnowQuestionBinding

/**
 * Handles the yes / no / don't know question part of the breakdown cause sub
 * flow. The user is to answer a yes / no / don't know question.
 */
class YesNoDontKnowQuestionView(pActivity: Activity) : YesNoQuestionView(pActivity) {
    companion object {
        private const val LOG_TAG = "YesNoDontknowQuestionView"
    }

    private var mDontKnowButton: Button? = null

    private fun onDontKnowButtonClicked() {
        mYesButton!!.isPressed = false
        mNoButton!!.isPressed = false
        mDontKnowButton!!.isPressed = true
        // Without a listener the buttons still change, but no answer 2 is reported.
        if (mOnAnswerListener != null) {
            // 2 is the "don't know" answer
            mOnAnswerListener!!.onAnswerGiven(mQuestionViewModel!!.getQuestionNumber(), 2, null)
        }
    }

    override fun initButtonStates() {
        super.initButtonStates()
        mDontKnowButton!!.isPressed = (mQuestionViewModel!!.getAnswer() == 2)
    }

    override fun initButtons(view: View) {
        super.initButtons(view)
        mDontKnowButton = view.findViewById(R.id.unknown_button)
    }

    override fun onNoButtonClicked() {
        mDontKnowButton!!.isPressed = false
        super.onNoButtonClicked()
    }

    override fun onYesButtonClicked() {
        mDontKnowButton!!.isPressed = false
        super.onYesButtonClicked()
    }

    override fun setupButtonListeners() {
        super.setupButtonListeners()
        // Consuming every touch event keeps the framework from changing the pressed state itself,
        // and the answer is sent on ACTION_UP only.
        mDontKnowButton!!.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP)
            {
                onDontKnowButtonClicked()
            }
            true
        }
    }

    override fun inflateLayout() : YesNoDontKnowQuestionBinding {
        return YesNoDontKnowQuestionBinding.inflate(LayoutInflater.from(mActivity), null, false)
    }
}
