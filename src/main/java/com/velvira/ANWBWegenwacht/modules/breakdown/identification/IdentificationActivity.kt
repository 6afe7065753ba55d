/*
 * Runs the identification step of a breakdown report, where the user gives a membership number and
 * a phone number. The activity is a passive view: it turns clicks, focus changes, text edits and
 * the onResume/onPause lifecycle into calls on IdentificationPresenter, and the presenter drives
 * the screen back through the show/hide methods. The binding is inflated lazily, and the presenter
 * is created in onCreate, so it exists before any lifecycle or listener callback can reach it. A
 * tap outside a focused text field clears its focus, which fires the focus listeners and makes the
 * presenter validate and store that field.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.identification

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.databinding.ActivityIdentificationBinding
import com.velvira.ANWBWegenwacht.generic.utils.KeyboardUtil
import com.velvira.ANWBWegenwacht.modules.breakdown.BreakdownReportActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.ScreenManager
import com.velvira.ANWBWegenwacht.modules.breakdown.identification.utils.onTextChanged

class IdentificationActivity : BreakdownReportActivity(), IdentificationMVP.View {

    private lateinit var presenter: IdentificationMVP.Presenter

    /**
     * Built on first access; LazyThreadSafetyMode.NONE skips locking, so the binding must only be
     * touched from one thread.
     */
    private val binding: ActivityIdentificationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIdentificationBinding.inflate(layoutInflater)
    }

    private val repository: Repository = WWApplication.applicationManager.repository

    /**
     * Passed on to the presenter, so navigation and current-screen tracking go through this same
     * instance and its repository.
     */
    private val screenManager = ScreenManager(repository)

    /**
     * Registered as a field so the launcher exists before the activity starts; showLoginScreen
     * hands it to the repository. After login returns, onResume runs again and the presenter
     * re-checks the account state.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it.resultCode
    }

    /**
     * Example: the phone field has focus and the user taps an empty area, so the tap falls outside
     * the field's rectangle, focus is cleared and onPhoneNumberFocusChanged(false) validates the
     * number.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Clear focus from a text field when touching outside of it
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // Global visible bounds are in screen coordinates, matching rawX and rawY, so
                // tapping anywhere inside the field keeps its focus.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        // The event is always passed on, so the tapped view still gets its touch.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Read fresh from the field on every access, so the presenter always sees the current text.
     */
    override val membershipNumber: String
        get() = binding.inputMembershipNumber.text.toString()

    override val phoneNumber: String
        get() = binding.inputPhoneNumber.text.toString()

    override fun getScreenName(): String = "identification"

    override fun hideKeyboard(view: View) = KeyboardUtil.hideKeyboard(this, view)

    override fun hideMembershipLoading() {
        binding.membershipNumberProgressBar.visibility = View.GONE
        binding.membershipNumberInputLayout.visibility = View.VISIBLE
    }

    override fun hideMembershipNumberError() {
        binding.membershipNumberInputLayout.isErrorEnabled = false
    }

    override fun hideMembershipNumberWarning() {
        binding.membershipNumberWarning.visibility = View.GONE
    }

    override fun hidePhoneNumberError() {
        binding.phoneNumberInputLayout.isErrorEnabled = false
    }

    override fun navigateToSummary() = screenManager.openNextBreakdownScreen(this)

    /**
     * The content view is set before setListeners so the bound widgets exist. The no-member text
     * is resolved from the same resource that showNoMember writes, so the presenter can recognise
     * that placeholder on confirm.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val analytics = WWApplication.applicationManager.analytics
        val nonMemberString = getString(R.string.account_logged_in_no_member)

        presenter = IdentificationPresenter(
            this, screenManager, repository, analytics, nonMemberString
        )

        setListeners()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    /**
     * The input is disabled because the number now comes from the account.
     */
    override fun showLoggedIn() {
        binding.loginButton.visibility = View.GONE
        binding.logoutButton.visibility = View.VISIBLE
        binding.inputMembershipNumber.isEnabled = false
    }

    override fun showLoggedInMessage() = Toast.makeText(
        this, R.string.identification_login_message, Toast.LENGTH_SHORT
    ).show()

    /**
     * Clearing the text lets a logged-out user type a number from an empty field.
     */
    override fun showLoggedOut() {
        binding.loginButton.visibility = View.VISIBLE
        binding.logoutButton.visibility = View.GONE
        binding.inputMembershipNumber.text?.clear()
        binding.inputMembershipNumber.isEnabled = true
    }

    override fun showLoginScreen() = repository.logIn(this, loginLauncher)

    /**
     * INVISIBLE rather than GONE keeps the input layout's space, so the screen does not jump while
     * the spinner shows.
     */
    override fun showMembershipLoading() {
        binding.membershipNumberProgressBar.visibility = View.VISIBLE
        binding.membershipNumberInputLayout.visibility = View.INVISIBLE
    }

    override fun showMembershipNumber(number: String) {
        binding.inputMembershipNumber.setText(number, TextView.BufferType.EDITABLE)
    }

    override fun showMembershipNumberError() {
        binding.membershipNumberInputLayout.isErrorEnabled = true
        binding.membershipNumberInputLayout.error = getString(
            R.string.error_message_wrong_member_number
        )
    }

    override fun showMembershipNumberWarning() {
        binding.membershipNumberWarning.visibility = View.VISIBLE
    }

    /**
     * Puts placeholder text in the field; the presenter accepts exactly this text as valid when
     * the user confirms.
     */
    override fun showNoMember() =
        binding.inputMembershipNumber.setText(R.string.account_logged_in_no_member)

    override fun showPhoneNumber(number: String) = binding.inputPhoneNumber.setText(
        number, TextView.BufferType.EDITABLE
    )

    override fun showPhoneNumberError() {
        binding.phoneNumberInputLayout.isErrorEnabled = true
        binding.phoneNumberInputLayout.error = getString(
            R.string.error_message_wrong_phone_number
        )
    }

    /**
     * Focus loss leads to validation and saving, and any text edit only clears that field's error.
     */
    private fun setListeners() {
        binding.confirmIdentificationBtn.setOnClickListener { presenter.onConfirmClicked() }

        binding.inputMembershipNumber.setOnFocusChangeListener { focusedView, hasFocus ->
            presenter.onMembershipNumberFocusChanged(
                focusedView, hasFocus
            )
        }
        binding.inputPhoneNumber.setOnFocusChangeListener { focusedView, hasFocus ->
            presenter.onPhoneNumberFocusChanged(
                focusedView, hasFocus
            )
        }

        binding.inputMembershipNumber.onTextChanged {
            presenter.onMembershipNumberTextChanged(
                it
            )
        }
        binding.inputPhoneNumber.onTextChanged { presenter.onPhoneNumberTextChanged(it) }

        binding.loginButton.setOnClickListener { presenter.onLoginClicked() }
        binding.logoutButton.setOnClickListener { presenter.onLogoutClicked() }
    }

}
