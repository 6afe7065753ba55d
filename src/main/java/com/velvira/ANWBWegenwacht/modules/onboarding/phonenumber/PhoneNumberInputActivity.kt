/*
 * Screen where the user enters a phone number, acting as the view for its presenter. onCreate
 * shows the layout, creates the presenter with the application's repository, wires the toolbar and
 * listeners and then calls onStart, which pre-fills the field and opens the keyboard. Typing, the
 * save button and the keyboard's done action all go to the presenter, which either shows an error
 * or closes the screen with RESULT_OK.
 */
package com.velvira.ANWBWegenwacht.modules.onboarding.phonenumber

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.databinding.ActivityPhoneNumberInputBinding
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil

class PhoneNumberInputActivity : AppCompatActivity(), PhoneNumberInputMVP.View {

    private lateinit var presenter: PhoneNumberInputMVP.Presenter

    /**
     * NONE skips locking, so the binding must only be touched from the main thread.
     */
    private val binding: ActivityPhoneNumberInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhoneNumberInputBinding.inflate(
            layoutInflater
        )
    }

    override fun closeView() {
        // Only a valid save sets RESULT_OK; leaving through back keeps the default cancelled
        // result.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Created before setListeners and onStart because both use it, and reading a lateinit
        // before assignment throws.
        presenter =
            PhoneNumberInputPresenter(this, WWApplication.applicationManager.repository)

        setupToolbar()
        setListeners()
        // Filling in the stored number here also fires the text watcher, which only clears the
        // error.
        presenter.onStart()
    }

    override var phoneNumber: String
        get() = binding.phoneNumberEditText.text.toString()
        set(value) {
            binding.phoneNumberEditText.setText(value)
            // Moves the cursor after the last character, e.g. a five-character value gives
            // selection 5.
            if (value.isNotEmpty()) {
                binding.phoneNumberEditText.setSelection(value.length)
            }
        }

    override fun hideErrorMessage() {
        // Setting error text again in showErrorMessage turns the error display back on.
        binding.phoneNumberInputLayout.isErrorEnabled = false
    }

    override fun showErrorMessage() {
        binding.phoneNumberInputLayout.error = getString(R.string.error_message_wrong_phone_number)
    }

    override fun showKeyboard() {
        KeyboardUtil.showKeyboard(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_icon)
        }
        binding.toolbar.title = getString(R.string.home_navigationbar_title)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.phoneNumberInputSaveButton.setOnClickListener {
            presenter.onSaveClicked()
        }
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                presenter.onPhoneNumberChanged()
            }
        })
        binding.phoneNumberEditText.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                // Returning true consumes the done action; the keyboard hides even when validation
                // fails and an error shows.
                EditorInfo.IME_ACTION_DONE -> {
                    presenter.onSaveClicked()
                    KeyboardUtil.hideKeyboard(this, v)
                    true
                }
                else -> false
            }
        }
    }
}
