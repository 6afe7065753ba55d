/*
 * Runs a login screen started on behalf of the Android account authenticator, carrying all launch
 * data in intent extras. createIntent stores the authenticator response and options directly, and
 * the network configuration and UTM as JSON strings. onCreate keeps the authenticator response
 * before the base class asks createPresenter for a presenter. initPresenter decodes the JSON
 * extras and wires the AccountManager-backed token responder, SsoBroadcast and LoginInteractor
 * into the presenter. A successful login returns RESULT_OK and closes the screen.
 */
package nl.cyrevel.component.login.sso.view

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import auth.AccountTokenResponder
import auth.LoginInteractor
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.login.BaseLoginActivity
import app.login.LoginPresenter
import app.network.RetrofitProvider
import auth.AuthService
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.foundation.common.domain.Utm
import app.login.presenter.ANWBAccountLoginPresenter
import broadcast.SsoBroadcast

class ANWBAccountLoginActivity: BaseLoginActivity() {

    companion object {

        fun createIntent(
            context: Context,
            accountAuthenticatorResponse: AccountAuthenticatorResponse?,
            authenticatorOptions: Bundle?,
            networkConfiguration: Foundation.NetworkConfiguration,
            utm: Utm?
        ): Intent {
            return Intent(context, ANWBAccountLoginActivity::class.java).apply {
                putExtra(READ_ACCOUNT_AUTHENTICATOR_RESULT, accountAuthenticatorResponse)
                putExtra(READ_AUTHENTICATORS_OPTIONS, authenticatorOptions)
                val json = Json
                // Both values go through kotlinx.serialization JSON strings and are decoded again
                // in initPresenter with the same Json instance.
                val networkConfigAsString = json.encodeToString(networkConfiguration)
                putExtra(EXTRA_NETWORK_CONFIGURATION, networkConfigAsString)
                val utmAsString = json.encodeToString(utm)
                putExtra(EXTRA_UTM, utmAsString)
            }
        }

        private const val EXTRA_NETWORK_CONFIGURATION = "extraNetworkConfiguration"
        private const val EXTRA_UTM = "extraUtm"
        private const val READ_ACCOUNT_AUTHENTICATOR_RESULT = "accountAuthenticatorResponse"
        private const val READ_AUTHENTICATORS_OPTIONS = "authenticatorOptions"
    }

    private var presenter: LoginPresenter? = null
    private var accountAuthenticatorResponse: AccountAuthenticatorResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, which builds the presenter and its token responder.
        readAccountAuthenticatorResponse()
        super.onCreate(savedInstanceState)
    }

    private fun readAccountAuthenticatorResponse() {
        accountAuthenticatorResponse = intent.getParcelableExtra(READ_ACCOUNT_AUTHENTICATOR_RESULT)
        // Tells the caller of the authenticator that the request is still in progress while the
        // user logs in; skipped when the activity was not started with a response.
        accountAuthenticatorResponse?.onRequestContinued()
    }

    override fun showLoggedIn() {
        super.showLoggedIn()

        // Lets the launching activity see the login as successful before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createPresenter(): LoginPresenter {
        // Caches the presenter, so later calls return the same instance instead of rebuilding the
        // network stack.
        if (presenter == null) {
            initPresenter()
        }
        return presenter!!
    }

    private fun initPresenter() {
        val authenticatorOptions = intent.getBundleExtra(READ_AUTHENTICATORS_OPTIONS)
        val json = Json
        // The !! throws a NullPointerException when the activity was started without the extras
        // that createIntent puts.
        val networkConfiguration: Foundation.NetworkConfiguration = json.decodeFromString<Foundation.NetworkConfiguration>(intent.getStringExtra(EXTRA_NETWORK_CONFIGURATION)!!)
        val utm: Utm = json.decodeFromString<Utm>(intent.getStringExtra(EXTRA_UTM)!!)

        val accountManager = AccountManager.get(this)
        // Gets the authenticator response read in onCreate, which is null when none was passed.
        val authResponder = AccountTokenResponder(accountManager, accountAuthenticatorResponse, networkConfiguration.environment.account())
        val ssoBroadcast = SsoBroadcast(this, networkConfiguration.environment)
        // The AuthService is built by Retrofit from the same network configuration the presenter
        // uses.
        val loginInteractor = LoginInteractor(networkConfiguration.environment, RetrofitProvider(networkConfiguration).createRetrofit().create(AuthService::class.java), authResponder, ssoBroadcast)
        presenter = ANWBAccountLoginPresenter(
            networkConfiguration.environment,
            utm,
            this,
            loginInteractor,
            ssoBroadcast,
            authenticatorOptions
        )
    }
}
