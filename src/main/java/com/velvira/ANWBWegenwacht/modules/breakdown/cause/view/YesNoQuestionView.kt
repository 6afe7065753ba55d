/*
 * Builds a yes/no question screen and reports the chosen answer. initView stores the question
 * model, inflates the layout through the overridable inflateLayout, fills the question text and an
 * optional explanation, then finds the two buttons, marks the stored answer as pressed and
 * attaches touch listeners, in that order. initButtons must run before initButtonStates and
 * setupButtonListeners, since both dereference the button fields with !!. When a finger is lifted
 * from a button, the pressed states are updated and, if a listener is set, the question number,
 * the answer index and the model's predefined value for that index are passed to it. Subclasses
 * can swap the layout or override any step.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.databinding.YesNoQuestionBinding
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OnAnswerListener
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel

open class YesNoQuestionView(protected var mActivity: Activity?) : QuestionView {
    @JvmField
    var mOnAnswerListener: OnAnswerListener? = null
    @JvmField
    var mQuestionViewModel: QuestionViewModel? = null

    @JvmField
    var mYesButton: Button? = null
    @JvmField
    var mNoButton: Button? = null

    override fun setOnAnswerListener(pOnAnswerListener: OnAnswerListener) {
        mOnAnswerListener = pOnAnswerListener
    }

    protected open fun inflateLayout(): ViewBinding {
        return YesNoQuestionBinding.inflate(LayoutInflater.from(mActivity), null, false)
    }

    /**
     * Yes maps to index 1 and no to 0, and the same index selects the predefined value; tapping no
     * sends (questionNumber, 0, getPredefinedAnswerValue(0)). With no listener nothing is
     * reported, but the caller has already changed the pressed states.
     */
    private fun onAnswerButtonTap(pAnswer: Boolean) {
        if (mOnAnswerListener != null) {
            val questionNumber = mQuestionViewModel!!.getQuestionNumber()
            mOnAnswerListener!!.onAnswerGiven(
                questionNumber, if (pAnswer) 1 else 0,
                mQuestionViewModel!!.getPredefinedAnswerValue(if (pAnswer) 1 else 0)
            )
        }
    }

    /**
     * A stored answer of 1 presses yes and 0 presses no; any other value leaves both buttons
     * unpressed.
     */
    protected open fun initButtonStates() {
        mYesButton!!.isPressed = mQuestionViewModel!!.getAnswer() == 1
        mNoButton!!.isPressed = mQuestionViewModel!!.getAnswer() == 0
    }

    /**
     * The model is stored before anything else because the button handlers read it later. The
     * returned binding's root is the view the caller displays.
     */
    override fun initView(pQuestionViewModel: QuestionViewModel): ViewBinding? {
        mQuestionViewModel = pQuestionViewModel
        val binding = inflateLayout()

        binding.root.findViewById<TextView>(R.id.question_text).setText(pQuestionViewModel.getQuestionTextResource())
        val questionDescriptionTextResource = pQuestionViewModel.getQuestionDescriptionTextResource()
        // -1 means the question has no description
        if (questionDescriptionTextResource != -1) {
            // Without a description, the explanation view keeps whatever visibility the layout
            // gives it.
            val questionExplanationView = binding.root.findViewById<TextView>(R.id.question_explanation)
            questionExplanationView.setVisibility(View.VISIBLE)
            questionExplanationView.setText(questionDescriptionTextResource)
        }

        initButtons(binding.root)
        initButtonStates()

        setupButtonListeners()

        return binding
    }

    /**
     * Because every event is consumed, the button's own touch handling never runs, so the pressed
     * flags set in the click methods are not reset by the framework.
     */
    protected open fun setupButtonListeners() {
        // Touches are always consumed; the answer is given when the finger is lifted
        mYesButton!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onYesButtonClicked()
            }
            true
        }
        mNoButton!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onNoButtonClicked()
            }
            true
        }
    }

    /**
     * Setting both flags keeps at most one button pressed, so the pair acts as a single choice.
     */
    protected open fun onYesButtonClicked() {
        mYesButton!!.isPressed = true
        mNoButton!!.isPressed = false
        onAnswerButtonTap(true)
    }

    protected open fun onNoButtonClicked() {
        mYesButton!!.isPressed = false
        mNoButton!!.isPressed = true
        onAnswerButtonTap(false)
    }

    /**
     * Any layout returned by an override must contain yes_button and no_button, otherwise these
     * fields stay null and later !! calls throw.
     */
    protected open fun initButtons(view: View) {
        mYesButton = view.findViewById<Button>(R.id.yes_button)
        mNoButton = view.findViewById<Button>(R.id.no_button)
    }

    companion object {
        private const val LOG_TAG = "YesNoQuestionView"
    }
}
