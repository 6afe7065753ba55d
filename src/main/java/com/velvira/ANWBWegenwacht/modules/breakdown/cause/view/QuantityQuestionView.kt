/*
 * Extends the don't-know question so that it also accepts a typed whole number. initView reuses
 * the parent's setup, then replaces the resource question text with mQuestion. It restores any
 * stored value into the text field and hooks both the send action and the back key to
 * saveCurrentValue. The parent's don't-know button keeps working alongside the field.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

import android.app.Activity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velvira.ANWBWegenwacht.databinding.DoNotKnowQuestionBinding
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.StoredValue

/**
 * Handles a question that requires a numerical answer from the user.
 */
class QuantityQuestionView(pActivity: Activity, var mQuestion: String)
    : DontKnowQuestionView(pActivity), TextView.OnEditorActionListener {

    private fun saveCurrentValue(value: String) {
        var toBeSaved : StoredValue? = null
        // Text that is not a valid Int, such as "", "1.5" or a number beyond the Int range, gives
        // null, and answer 4 is then sent without a stored value; "12" stores 12.
        val intValue = value.toIntOrNull()
        if (intValue != null) {
            toBeSaved = StoredValue(intValue.toInt())

        }
        // 4 is the custom answer
        mOnAnswerListener.onAnswerGiven(mQuestionViewModel.getQuestionNumber(),
            4, toBeSaved)
    }

    override fun onEditorAction(pTextView: TextView?, pActionId: Int, pKeyEvent: KeyEvent?): Boolean {
        var handled = false

        // Only the send action is handled; every other action returns false, so the editor's
        // default handling still applies.
        if (pActionId == EditorInfo.IME_ACTION_SEND) {
            pTextView?.let { textView ->
                saveCurrentValue(textView.text.toString())
                KeyboardUtil.hideKeyboard(mActivity.applicationContext, textView)
            }
            handled = true
        }

        return handled
    }

    override fun initView(pQuestionViewModel: QuestionViewModel): DoNotKnowQuestionBinding {
        val binding = super.initView(pQuestionViewModel)

        binding.questionText.setText(mQuestion)

        val descriptionText = binding.descriptionText
        descriptionText.setOnEditorActionListener(this)
        // The back key is consumed before the keyboard sees it, so pressing back saves the current
        // text instead of only closing the keyboard.
        descriptionText.backButtonIsDown = {-> saveCurrentValue(descriptionText.text.toString())}
        mQuestionViewModel.getStoredValue()?.let { storedValue ->
            descriptionText.setText(storedValue.value.toString())
        }

        return binding
    }

    override fun inflateLayout() : DoNotKnowQuestionBinding {
        return DoNotKnowQuestionBinding.inflate(LayoutInflater.from(mActivity), null, false)
    }
}
