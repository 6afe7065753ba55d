/*
 * Collects a free-text description of a breakdown cause that fits no listed option, then checks
 * it, stores it and moves on. The Send key and the continue button both run validateGoToNext. A
 * valid text is written to the shared Repository and OtherProblemNavigator opens the next screen.
 * A rejected text shows an error on the text layout, and the next edit clears it.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.other

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.databinding.ActivityOtherProblemBinding
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity

class OtherProblemActivity : BreakdownReportActivity() {

    /**
     * The binding is built on first use in onCreate, on the main thread, so it skips lazy locking.
     */
    private val binding: ActivityOtherProblemBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityOtherProblemBinding.inflate(layoutInflater) }
    private val repository: Repository by lazy { WWApplication.applicationManager.repository }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setUpEditText()
        setListeners()
    }

    override fun getScreenName() = "other"

    /**
     * Turns on the layout's error state so the message is drawn under the field.
     */
    private fun displayErrorInputTooLong() {
        binding.otherProblemTextLayout.apply {
            this.setErrorEnabled(true)
            this.error = getString(R.string.input_too_long)
        }
    }

    private fun displayErrorInputTooShort() {
        binding.otherProblemTextLayout.apply {
            this.setErrorEnabled(true)
            this.error = getString(R.string.breakdown_cause_other_error)
        }
    }

    /**
     * Returns true only for the Send action, so the event counts as handled there, and false for
     * any other action.
     */
    private fun onEditorAction(v: TextView, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            validateGoToNext()
            KeyboardUtil.hideKeyboard(this, v)
            return true
        }

        return false
    }

    private fun saveAndContinue(s: String) {
        repository.breakdownOtherProblemDescription = s
        OtherProblemNavigator.continueToNextScreen(this)
    }

    private fun setListeners() {
        binding.continueButton.setOnClickListener { validateGoToNext() }

        binding.otherProblemEditText.setOnEditorActionListener { v, actionId, _ -> onEditorAction(v, actionId) }

        binding.otherProblemRootLayout.setOnClickListener { KeyboardUtil.hideKeyboard(this, it) }

        // Any edit hides a shown error, so it stays visible only until the user changes the text.
        binding.otherProblemEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.otherProblemTextLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setUpEditText() {
        binding.otherProblemEditText.apply {
            // The keyboard shows a Send key, which onEditorAction picks up.
            this.imeOptions = EditorInfo.IME_ACTION_SEND
            this.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }
    }

    /**
     * The maximum counts every character, but the minimum counts letters only. For example, "ab
     * 12" has 5 characters and only the letters "ab", so 2 < 3 and the too-short error shows. A
     * 40-character text fails the length check before letters are counted.
     */
    private fun validateGoToNext() {
        val inputText = binding.otherProblemEditText.text

        when {
            // A null text is treated as too short.
            inputText == null              -> displayErrorInputTooShort()
            inputText.length > MAX_CHARACTERS -> displayErrorInputTooLong()
            else -> {
                // Only letters, including accented Latin ones, count towards the minimum
                inputText
                    .replace("[^A-Za-zÀ-ÿ]".toRegex(), "")
                    .run {
                        if (this.length >= MIN_LETTERS)
                            // The stored value is the full text as typed, with spaces and digits
                            // kept.
                            saveAndContinue(inputText.toString())
                        else displayErrorInputTooShort()
                    }
            }
        }
    }

    companion object {
        /**
         * This is the limit on the raw input length, counted over all characters.
         */
        const val MAX_CHARACTERS = 39
        const val MIN_LETTERS = 3
    }

}
