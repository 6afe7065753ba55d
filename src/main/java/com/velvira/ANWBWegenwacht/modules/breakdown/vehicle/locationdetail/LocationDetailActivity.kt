/*
 * Screen where the user types free-text details about where the car is, up to MAX_CHARACTERS
 * characters. The activity builds a LocationDetailPresenter in onCreate and forwards resume, every
 * text change and each submit to it; the presenter calls back through the LocationDetailView
 * methods to set the button text, restore the stored detail and move the cursor. Input that is too
 * long is caught here and shown as an error on the text layout, never reaching the presenter.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.locationdetail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.databinding.ActivityLocationDetailBinding
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager

class LocationDetailActivity : BreakdownReportActivity(), LocationDetailView {

    companion object {

        const val MAX_CHARACTERS = 64
    }

    override fun getScreenName(): String = "location_detail"

    /**
     * No synchronization is used; the binding is only touched from this activity's lifecycle and
     * view callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLocationDetailBinding.inflate(layoutInflater) }

    private val repository: Repository by lazy { WWApplication.applicationManager.repository }
    private lateinit var presenter: LocationDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setListeners()

        val screenManager = ScreenManager(repository)
        // The navigator and the presenter get the same ScreenManager instance.
        presenter = LocationDetailPresenter(this, LocationDetailNavigator(this, screenManager), repository, screenManager)
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun showContinueTextOnButton() {
        binding.locationDetailsSubmitButton.text = getString(R.string.location_details_submit_button_text)
    }

    override fun showDefaultTextOnButton() {
        binding.locationDetailsSubmitButton.text = getString(R.string.location_details_default_button_text)
    }

    override fun showCursorAtEnd() {
        // Putting the selection at the text length places the cursor after the last character,
        // e.g. at position 12 for a 12-character stored detail.
        binding.locationDetailsEditText.setSelection(binding.locationDetailsEditText.length())
    }

    override fun showStoredLocationDetail() {
        // Reads the stored detail straight from the repository rather than through the presenter.
        binding.locationDetailsEditText.setText(repository.locationDetail)
    }

    private fun setListeners() {
        binding.locationDetailsSubmitButton.setOnClickListener { validateGoToNext() }
        binding.locationDetailsEditText.setOnEditorActionListener { textView, i, _ -> onEditorAction(textView, i) }
        binding.locationDetailRootLayout.setOnClickListener { KeyboardUtil.hideKeyboard(this, binding.locationDetailsEditText) }

        binding.locationDetailsEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(editable: Editable?) {
                // Any edit clears a shown too-long error; it only reappears on the next submit
                // with too much text.
                binding.locationDetailsTextLayout.isErrorEnabled = false
                presenter.onLocationDetailsTextChanged(editable.toString())
            }
        })
    }

    private fun onEditorAction(textView: TextView, actionId: Int): Boolean {
        // Only the keyboard's send action submits; returning false for other actions leaves them
        // to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            validateGoToNext()
            KeyboardUtil.hideKeyboard(this, textView)
            return true
        }

        return false
    }

    private fun validateGoToNext() {
        val editText = binding.locationDetailsEditText
        editText.text?.let { inputText ->
            if (inputText.length > MAX_CHARACTERS) {
                displayErrorInputTooLong()
            } else {
                presenter.onSubmitButtonClicked(inputText.toString())
            }
        }
                ?: presenter.onSubmitButtonClicked("")
    }

    private fun displayErrorInputTooLong() {
        val textInputLayout = binding.locationDetailsTextLayout
        textInputLayout.isErrorEnabled = true
        // The error stays visible until the text watcher turns it off on the next edit.
        textInputLayout.error = getString(R.string.input_too_long)
    }
}
