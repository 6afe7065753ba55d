/*
 * Login screen shell that leaves every decision to a LoginPresenter supplied by the subclass and
 * shows whatever the presenter asks for through LoginView. On creation it builds the presenter and
 * binds itself to get a LoginFormState that fills in texts and links. It then wires clicks and
 * text edits back to presenter callbacks. Loading, error and dialog states are shown on request,
 * and any edit to either field clears an earlier error. The presenter must exist before init runs,
 * and the form state must be bound before the toolbar title is read.
 */
package app.login

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.MaterialToolbar
import dev.chrisbanes.insetter.applyInsetter
import browser.BrowserUtils
import nl.cyrevel.libs.R
import nl.cyrevel.ui.AnwbButton
import ui.binding.LoginViewBinding
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog as AnwbDialog

abstract class BaseLoginActivity : AppCompatActivity(), LoginView {

    private lateinit var binding: LoginViewBinding
    private var presenter: LoginPresenter? = null
    /**
     * Set by init from the presenter's bindView and read again later for the toolbar title.
     */
    private var formState: LoginFormState? = null
    /**
     * Kept across recreation under SHOW_PASSWORD_KEY, and the launching intent's extras can also
     * preset it.
     */
    private var showPassword = false
    abstract fun createPresenter(): LoginPresenter

    companion object {
        /**
         * Same value as View.GONE, used when hiding the error text.
         */
        private const val GONE_VISIBILITY = 8
        private const val SHOW_PASSWORD_KEY = "SHOW_PASSWORD_KEY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the insetter calls below add back padding
        // for the chosen inset types.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = LoginViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = createPresenter() // Subclass provides the presenter

        // Restore state
        val savedState = savedInstanceState ?: intent.extras
        // On first launch there is no saved bundle, so intent extras are used instead; the key
        // check keeps the default false when the key is absent.
        savedState?.let {
            if(it.containsKey(SHOW_PASSWORD_KEY))
                showPassword = it.getBoolean(SHOW_PASSWORD_KEY)
        }

        // init binds the view before onViewReady so the presenter calls back into a fully wired
        // screen, and it sets formState, which the toolbar title below reads.
        init()
        presenter?.onViewReady()

        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.applyInsetter {
            type(false, false, true) {
                padding()
            }
        }
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
            // For example, a form state whose title is null falls back to the login_title string.
            title = formState?.title ?: getString(R.string.login_title)
        }

        findViewById<View>(R.id.login_container).applyInsetter {
            type(false, true) {
                padding()
            }
        }
    }

    /**
     * The home button shows the close icon, so it notifies the presenter and finishes instead of
     * navigating up.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            presenter?.onNavigateBack()
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(SHOW_PASSWORD_KEY, showPassword)
    }

    override fun showLoading() {
        // Dismisses the keyboard so the button's changed layout is visible while the login is in
        // progress.
        hideKeyboard()
        binding.loginButton.showTextLayout()
    }

    override fun hideLoading() {
        binding.loginButton.showIcons()
    }

    override fun onBackPressed() {
        presenter?.onNavigateBack()
        super.onBackPressed()
    }

    private fun onForgotPasswordClick(v: View) {
        presenter?.onForgotPasswordClicked()
    }

    private fun onForgotUserIdClick(v: View) = presenter?.onForgotUserIdClicked()

    override fun showMessageDialog(title: String, body: String) {
        val dialog = AnwbDialog(this).also {
            it.setTitle(title)
            it.setContentText(body)
            it.setRightButton(android.R.string.ok) { v -> onDialogOkClick(it, v) }
        }
        dialog.show()
    }

    override fun showLeaveAppDialog(uri: Uri, contentStaticId: Int) {
        // The uri is opened only after the user confirms; cancelling just closes the dialog.
        showConfirmDialog(R.string.my_account_leave_app_title, contentStaticId) { v -> openExternalLink(uri, v) }
    }

    override fun showError(errorMessage: String) {
        // Takes the button out of its loading state first, because an error ends the attempt.
        hideLoading()
        binding.apply {
            // Both fields are marked at once, and resetInputStyles undoes this on the next edit in
            // either one.
            inputPassword.background = ContextCompat.getDrawable(this@BaseLoginActivity, R.drawable.bg_input_field_error)
            inputUserId.background = ContextCompat.getDrawable(this@BaseLoginActivity, R.drawable.bg_input_field_error)
            errorText.text = errorMessage
            errorText.visibility = View.VISIBLE
        }
    }

    override fun showLoggedIn() = hideLoading()

    private fun openExternalLink(uri: Uri, v: View) {
        uri.let { BrowserUtils.openUri(this, it) }
    }

    private fun onDialogCancelClick(anwbDialog: AnwbDialog, v: View) = anwbDialog.cancel()

    private fun onDialogOkClick(anwbDialog: AnwbDialog, v: View) = anwbDialog.cancel()

    // -- UI HELPERS ------------------------------------------------------------------------------------------------------------------------

    private fun showConfirmDialog(@StringRes titleStaticId: Int, @StringRes bodyStaticId: Int, onClick: (View) -> Unit) {
        val dialog = AnwbDialog(this).also {
            it.setTitle(titleStaticId)
            it.setContent(bodyStaticId)
            // Left is the confirm button: it dismisses the dialog before running the action, so
            // the dialog is already gone when the link opens.
            it.setLeftButton(R.string.ok) { v -> it.onConfirmDialogClick(v, onClick) }
            it.setRightButton(android.R.string.cancel) { v -> onDialogCancelClick(it, v) }
        }
        dialog.show()
    }

    private fun AnwbDialog.onConfirmDialogClick(v: View, onClick: (View) -> Unit) {
        dismiss()
        onClick.invoke(v)
    }

    private fun init() {
        // The returned form state is stored for the toolbar title and applied to the views right
        // away.
        formState = presenter?.bindView(this)
        formState?.let { bindFormState(it) }
        binding.apply {
            loginButton.setOnClickListener { onLoginClick(it) }
            forgotPasswordLink.setOnClickListener { onForgotPasswordClick(it) }
            forgotUserIdLink.setOnClickListener { onForgotUserIdClick(it) }
            registrationButton.setOnClickListener { onRegisterClick(it) }
            // Any edit in either field clears the error styling, so an error lasts only until the
            // user types.
            inputUserId.addOnTextChanged { resetInputStyles() }
            inputPassword.addOnTextChanged { resetInputStyles() }
        }
    }

    private fun bindFormState(formState: LoginFormState) {
        binding.apply {
            loginIntroText.setText(formState.headerText)
            inputLayoutUserId.hint = formState.userIdHint
            inputLayoutPassword.hint = formState.passwordHint
            // Null values leave whatever the layout defines; for example, a null userIdValue
            // leaves the field's text as the layout has it.
            formState.loginButtonText?.let { loginButton.text = it }
            formState.userIdValue?.let { inputUserId.setText(it) }

            setupLink(forgotPasswordLink, formState.forgotPasswordText, formState.forgotPasswordHasIcon)
            setupLink(forgotUserIdLink, formState.forgotUserIdText, formState.forgotUserIdHasIcon)
            // Registration is passed withIcon false, so it never gets the external-link icon.
            setupLink(registrationButton, formState.registrationText, withIcon = false)
        }
    }

    /**
     * With null text the button is left untouched and keeps its layout visibility; only links that
     * have text are made visible.
     */
    private fun setupLink(button: AnwbButton, text: CharSequence?, withIcon: Boolean) {
        text?.let {
            button.text = it
            button.visibility = View.VISIBLE
            if (withIcon) {
                button.iconRight = ContextCompat.getDrawable(this, R.drawable.ic_external_link)
            }
        }
    }

    private fun onRegisterClick(v: View) = presenter?.onRegisterClicked()
    /**
     * Sends the current text of both fields exactly as typed, with no trimming here.
     */
    private fun onLoginClick(v: View) = presenter?.onLoginSubmitted(
        binding.inputUserId.text.toString(),
        binding.inputPassword.text.toString()
    )

    // -- PRIVATE -------------------------------------------------------------------------------------------------------------------------

    private fun resetInputStyles() = binding.apply {
        inputPassword.background = ContextCompat.getDrawable(this@BaseLoginActivity, R.drawable.bg_input_field)
        inputUserId.background = ContextCompat.getDrawable(this@BaseLoginActivity, R.drawable.bg_input_field)
        errorText.text = ""
        errorText.visibility = GONE_VISIBILITY
        loginContainer.invalidate()
    }

    private fun hideKeyboard() {
        // The as? cast gives null instead of throwing if the service is not an InputMethodManager,
        // and then nothing is hidden.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val currentFocusedView = currentFocus
        // Runs only when some view has focus, because that view's window token is needed.
        currentFocusedView?.let {
            imm?.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }
    }

    // -- LISTENERS & EXTENSIONS ---------------------------------------------------------------------------------------

    fun TextView.addOnTextChanged(onTextChanged: () -> Unit) {
        // Declared as a member extension, so it can only be called inside this activity; each call
        // adds one more watcher.
        addTextChangedListener(SimpleTextWatcher(onTextChanged))
    }

    /**
     * Forwards only onTextChanged and ignores the text itself; the other TextWatcher callbacks are
     * empty defaults from TextChangeListener.
     */
    class SimpleTextWatcher(private val onTextChangedCallback: () -> Unit) : TextChangeListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangedCallback()
        }
    }
}
