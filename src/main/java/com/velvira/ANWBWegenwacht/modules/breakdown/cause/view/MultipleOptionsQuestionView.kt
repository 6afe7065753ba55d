/*
 * Builds a grid question in which each option in the supplied list becomes one button, and reports
 * the chosen option by its list position. initView must run first, because it stores the question
 * model that createOptionItemView and handleAnswerGiven dereference with !!. Options that are
 * SoundOptionAnswer get an extra sound button that calls back into the option itself. Clicks go
 * through handleAnswerGiven, which does nothing until setOnAnswerListener has supplied a listener.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import androidx.viewbinding.ViewBinding
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.databinding.MultipleOptionItemViewBinding
import com.velvira.ANWBWegenwacht.databinding.MultipleOptionsQuestionBinding
import com.velvira.ANWBWegenwacht.databinding.MultipleSoundOptionItemViewBinding
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OnAnswerListener
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.OptionAnswer
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.SoundOptionAnswer

class MultipleOptionsQuestionView ( private val mActivity: Activity?,
                                    private val mOptionsList: List<OptionAnswer>
                       ) : QuestionView {
    private var mOnAnswerListener: OnAnswerListener? = null
    private var mQuestionViewModel: QuestionViewModel? = null
    /**
     * -1 means unset; set it before initView, which reads it only once while it builds the grid.
     */
    var columnCount = -1

    private fun createOptionItemView(pAnswerNumber: Int, pOptionAnswer: OptionAnswer): View {
        var optionItemView : View
        if(pOptionAnswer is SoundOptionAnswer) {
            val binding =
                MultipleSoundOptionItemViewBinding.inflate(LayoutInflater.from(mActivity), null, false)
            optionItemView = binding.root
            optionItemView.findViewById<View>(R.id.sound_button).setOnClickListener { pOptionAnswer.onSoundClicked() }
        } else {
            optionItemView = MultipleOptionItemViewBinding.inflate(LayoutInflater.from(mActivity), null, false).root
        }
        optionItemView.findViewById<Button>(R.id.option_button).let { optionButton ->
            optionButton.text = pOptionAnswer.answerText
            // The option whose index equals the saved answer starts pressed; for example, a saved
            // answer of 1 presses the second button.
            optionButton.isPressed = (mQuestionViewModel!!.getAnswer() == pAnswerNumber)
            optionButton.setOnClickListener {
                // Only this button's pressed state is changed here; the other option buttons keep
                // theirs.
                optionButton.isPressed = true
                handleAnswerGiven(pAnswerNumber)
            }
        }
        return optionItemView
    }

    private fun handleAnswerGiven(pAnswerGiven: Int) {
        // Sends the question number, the option index and the model's predefined value for that
        // index; for example, the first option sends index 0 together with
        // getPredefinedAnswerValue(0).
        mOnAnswerListener?.let { listener->
            listener.onAnswerGiven(mQuestionViewModel!!.getQuestionNumber(), pAnswerGiven, mQuestionViewModel!!.getPredefinedAnswerValue(pAnswerGiven))
        }
    }

    /**
     * @param pQuestionViewModel Holds the data for the question
     * @return the created binding
     * @see QuestionView.initView
     */
    override fun initView(pQuestionViewModel: QuestionViewModel) : ViewBinding {
        mQuestionViewModel = pQuestionViewModel
        val multipleOptionsBinding =  MultipleOptionsQuestionBinding.inflate(LayoutInflater.from(mActivity), null, false)
        multipleOptionsBinding.root.findViewById<TextView>(R.id.question_text).setText(pQuestionViewModel.getQuestionTextResource())

        multipleOptionsBinding.root.findViewById<GridLayout>(R.id.question_multiple_options_view).let { multipleOptionsView ->
            if (columnCount != -1) {
                multipleOptionsView.setColumnCount(columnCount)
            } else {
                multipleOptionsView.setRowCount(mOptionsList.size)
            }
            // The loop index becomes each option's answer number, so answer numbers follow the
            // order of mOptionsList starting at 0.
            for (i in mOptionsList.indices) {
                multipleOptionsView.addView(createOptionItemView(i, mOptionsList[i]))
            }
        }

        return multipleOptionsBinding
    }

    override fun setOnAnswerListener(pOnAnswerListener: OnAnswerListener) {
        this.mOnAnswerListener = pOnAnswerListener
    }
}
