/*
 * Drives a login screen. It fills the form text from authenticator option strings or string
 * resources, runs a login through the interactor on a main-thread coroutine scope, and sends the
 * result back to the view. The view is held weakly and read again through loginView on every use,
 * so bindView must run before any callback that reaches the view; a view that is collected or
 * destroyed turns those calls into no-ops. Each step the user takes is also reported through
 * ssoBroadcast, tagged with the package name taken from the options. Help and registration links
 * come from the options or are built from environment and utm, then cleaned by UrlFactory before
 * the view offers to leave the app.
 */
package app.login.presenter

import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.login.LoginFormState
import app.login.LoginPresenter
import app.login.LoginView
import account.sso.SsoAccountAuthenticator
import auth.AuthErrorClassifier
import auth.LoginInteractor
import broadcast.SsoBroadcast
import logging.facade.LogFacade
import nl.cyrevel.foundation.common.domain.Utm
import nl.cyrevel.libs.R
import config.AnwbUrl
import environment.AppEnvironment
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ANWBAccountLoginPresenter(
    private val environment: AppEnvironment,
    private val utm: Utm?,
    baseContext: Context,
    private val loginInteractor: LoginInteractor,
    private val ssoBroadcast: SsoBroadcast,
    private val authenticatorOptions: Bundle?
) : LoginPresenter, CoroutineScope {

    /**
     * MainScope runs launched work on the main dispatcher, so onLoginSuccess and handleLoginError
     * touch the view on the main thread.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Only the application context is kept, so the presenter holds no strong reference to a
     * screen; the view itself is kept only through loginViewRef.
     */
    private val context = baseContext.applicationContext
    private var loginViewRef: WeakReference<LoginView>? = null
    /**
     * Read once at construction; null when there is no options bundle or it lacks the key.
     */
    private val packageName: String? = getStringOption(OPT_PACKAGE_NAME, null)
    /**
     * Holds the current login coroutine so that a second submit can be ignored while it runs.
     */
    private var loginJob: Job? = null

    override fun onViewReady() {
        ssoBroadcast.send(packageName, BROADCAST_LOGIN_PAGE_OPENED)
    }

    override fun onNavigateBack() {
        ssoBroadcast.send(packageName, BROADCAST_LOGIN_PAGE_CLOSED)
    }

    override fun bindView(loginView: LoginView): LoginFormState {
        loginViewRef = WeakReference(loginView)
        return LoginFormState {
            // An option value set by the caller replaces the bundled resource text for the title
            // and header only; every other label always comes from resources.
            val title = getStringOption(
                SsoAccountAuthenticator.LOGIN_TITLE,
                context.getString(R.string.login_title)
            )
            val headerText = getStringOption(
                SsoAccountAuthenticator.LOGIN_DESCRIPTION,
                context.getString(R.string.login_content_description)
            )

            this.title = title
            this.headerText = headerText
            this.loginButtonText = context.getString(R.string.login_button)
            this.passwordHint = context.getString(R.string.login_password_label)
            this.userIdHint = context.getString(R.string.login_user_id_label)
            this.forgotPasswordText = context.getString(R.string.login_forgot_password)
            this.forgotUserIdText = context.getString(R.string.login_forgot_user_id)
            this.registrationText = context.getString(R.string.login_register_button)
        }
    }

    override fun onLoginSubmitted(
        userIdInput: String,
        passwordInput: String
    ) {
        // Guards against a double submit: only a job that is still active blocks a new attempt,
        // while a finished one lets the user retry.
        if (loginJob?.isActive == true) return

        val loginView = loginView
        loginView?.showLoading()

        // The user id is rejected when blank (whitespace only) and the password only when empty,
        // so a password of spaces passes; the id is trimmed before it is sent.
        if (userIdInput.isBlank() || passwordInput.isEmpty()) {
            showEmptyCredentialsError()
            return
        }

        // Any exception from the suspending login ends in handleLoginError; onLoginSuccess runs
        // only after login returns normally.
        loginJob = launch {
            try {
                loginInteractor.login(userIdInput.trim(), passwordInput, packageName!!)
                onLoginSuccess()
            } catch (ex: Exception) {
                handleLoginError(ex)
            }
        }
    }


    override fun onForgotUserIdClicked() {
        val loginView = loginView
        loginView?.apply {

            val url = getStringOption(SsoAccountAuthenticator.FORGOT_USERNAME_URL,
                AnwbUrl.MY_ANWB_FORGOT_USERNAME.buildUrl(
                    environment,
                    utm
                ).toString())

            // parseUrl returns null for a null or all-whitespace string, and then neither the
            // dialog nor the broadcast happens.
            UrlFactory.parseUrl(url)?.also {
                showLeaveAppDialog(it, R.string.my_account_forgot_username_leave_app_message)
                ssoBroadcast.send(packageName, BROADCAST_FORGOT_USERNAME_CLICKED)
            }
        }
    }

    override fun onForgotPasswordClicked() {
        val loginView = loginView
        loginView?.apply {

            val url = getStringOption(SsoAccountAuthenticator.FORGOT_PASSWORD_URL,
                AnwbUrl.MY_ANWB_FORGOT_PASSWORD.buildUrl(
                    environment,
                    utm
                ).toString())

            UrlFactory.parseUrl(url)?.also {
                showLeaveAppDialog(it, R.string.my_account_forgot_password_leave_app_message)
                ssoBroadcast.send(packageName, BROADCAST_FORGOT_PASSWORD_CLICKED)
            }
        }
    }

    override fun onRegisterClicked() {
        val loginView = loginView
        loginView?.apply {

            val url = getStringOption(SsoAccountAuthenticator.CREATE_ACCOUNT_URL,
                AnwbUrl.MY_ANWB_REGISTRATION.buildUrl(
                    environment,
                    utm
                ).toString())

            UrlFactory.parseUrl(url)?.also {
                showLeaveAppDialog(it, R.string.my_account_registration_leave_app_message)
                ssoBroadcast.send(packageName, BROADCAST_CREATE_ACCOUNT_CLICKED)
            }
        }
    }

    override fun onResume() {
        val loginView = loginView
        loginView?.apply {
            hideLoading()

            // If AccountManager already caches an "access" token for the environment's account,
            // the view switches straight to its logged-in state.
            if (getAuthToken() != null) {
                showLoggedIn()
            }
        }
    }

    fun onLoginSuccess() {
        loginView?.apply {
            hideLoading()
            showLoggedIn()
        }
    }

    fun handleLoginError(throwable: Throwable) {
        LogFacade.error(throwable, "Logging in failed")
        // Failures that AuthErrorClassifier marks as auth errors get an inline message and a
        // broadcast; any other failure gets a generic dialog.
        if (AuthErrorClassifier.isAuthError(throwable)) {
            ssoBroadcast.send(packageName!!, BROADCAST_CREDENTIALS_UNAUTHORIZED)
            showLoginError()
        } else {
            showUnknownError()
        }
    }

    private val loginView: LoginView?
        get() {
            val loginViewRef = loginViewRef
            // Requires bindView to have run first. It yields null when the referent has been
            // collected or the view reports itself destroyed.
            val loginView = loginViewRef!!.get()
            return if (loginView == null || loginView.isDestroyed()) {
                null
            } else {
                loginView
            }
        }

    private fun getAuthToken(): String? {
        // peekAuthToken returns only a token already cached for that account and type, without
        // calling the authenticator, and null when none is cached.
        return AccountManager.get(context).peekAuthToken(environment.account(), "access")
    }

    private fun showUnknownError() {
        val loginView = loginView
        loginView?.apply {
            hideLoading()

            val title = context.resources.getString(R.string.login_error_unknown_error_title)
            val body = context.resources.getString(R.string.login_error_unknown_error_body)
            showMessageDialog(title, body)
        }
    }

    private fun showLoginError() {
        val loginView = loginView
        loginView?.apply {
            val errorMessage = context.getString(R.string.login_error)
            showError(errorMessage)
        }
    }

    private fun showEmptyCredentialsError() {
        val loginView = loginView
        loginView?.apply {
            hideLoading()
            val errorMessage = context.getString(R.string.login_error_empty_credentials)
            showError(errorMessage)
        }
    }

    private fun getStringOption(key: String, defaultValue: String?): String? {
        if (authenticatorOptions != null) {
            // Bundle.getString returns defaultValue when the key is absent or maps to null.
            return authenticatorOptions.getString(key, defaultValue)
        }
        return defaultValue
    }


    /**
     * Turns an option or built URL string into a Uri: it trims it, gives it a default scheme and
     * normalizes the scheme.
     */
    private object UrlFactory {
        fun parseUrl(pUrl: String?): Uri? {
            return parseUri(pUrl)
        }

        @Suppress("KotlinConstantConditions")
        private fun parseUri(pUrl: String?): Uri? {
            if (pUrl == null) {
                return null
            }

            val clearUrl: String = pUrl

            val length = clearUrl.length
            var start = 0
            // For an empty string end starts at -1, so the loop never runs and the empty result
            // below returns null.
            var end = length - 1

            var startSearched = false

            // Strip leading and trailing whitespace and control characters
            while (start <= end) {
                // The scan has two phases. It first moves start past characters whose code is at
                // or below a space, then moves end backward. Example: "  a.b \n" gives start 2 and
                // end 4, which is "a.b".
                val index = if (startSearched) end else start
                val match = clearUrl[index].code <= ' '.code
                if (startSearched) {
                    if (!match) {
                        break
                    }
                    end--
                    continue
                }
                if (!match) {
                    startSearched = true
                    continue
                }
                start++
            }

            // subSequence is end-exclusive, hence end + 1.
            val result = clearUrl.subSequence(start, end + 1).toString()

            if (result.isEmpty()) {
                return null
            }

            val uri = Uri.parse(result)

            // Default to http when the URL has no scheme
            val parsed = if (uri.scheme == null) {
                Uri.parse("http://$result")
            } else {
                uri
            }

            return parsed.normalizeScheme()
        }
    }


    companion object {
        /**
         * Bundle key under which the caller passes the package name used to tag every broadcast.
         */
        private const val OPT_PACKAGE_NAME = "androidPackageName"

        /**
         * Event names sent through ssoBroadcast, one for each user-visible step of the login page.
         */
        private const val BROADCAST_LOGIN_PAGE_OPENED = "logInPageOpened"
        private const val BROADCAST_LOGIN_PAGE_CLOSED = "logInPageClosed"
        private const val BROADCAST_FORGOT_PASSWORD_CLICKED = "forgotPasswordClicked"
        private const val BROADCAST_FORGOT_USERNAME_CLICKED = "forgotUsernameClicked"
        private const val BROADCAST_CREATE_ACCOUNT_CLICKED = "createAccountClicked"
        private const val BROADCAST_CREDENTIALS_UNAUTHORIZED = "credentialsUnauthorized"
    }


}
