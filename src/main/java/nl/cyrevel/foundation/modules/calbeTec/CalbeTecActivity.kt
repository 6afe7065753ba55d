/*
 * Runs a login flow on a full-screen Compose screen, handing the Feedback config from the
 * launching Intent to a Koin-resolved CalbeTecViewModel. The view model's finishedWithSuccess flow
 * decides the outcome: each value sets RESULT_OK or RESULT_CANCELED and finishes the activity. A
 * flag kept in the saved state makes startLogin run once per launch rather than again after
 * recreation.
 */
package nl.cyrevel.foundation.modules.calbeTec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import app.feedback.Feedback
import app.calbetec.CalbeTecFlowHandler
import app.calbetec.CalbeTecViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.platform.LifecycleFlowCollector
import app.theme.AppTheme

class CalbeTecActivity : ComponentActivity() {
    companion object {

        fun createIntent(context: Context, loginConfig: Feedback): Intent {
            val intent = Intent(context, CalbeTecActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // The config travels as a parcelable extra under loginConfigKey, and the view model
            // factory reads it back with the same key.
            intent.putExtra(loginConfigKey, loginConfig)
            return intent
        }

        fun start(context: Context, loginConfig: Feedback) {
            context.startActivity(createIntent(context, loginConfig))
        }

        private const val loginConfigKey = "loginConfigKey"
        private const val loginStartedKey = "loginStartedKey"
    }

    private val viewModel: CalbeTecViewModel by lazy {
        getViewModel {
            // If the extra is absent, getParcelableExtra returns null, so the view model receives
            // a null config.
            val loginConfig: Feedback? = intent.getParcelableExtra(loginConfigKey)
            parametersOf(loginConfig)
        }
    }

    private var loginStarted = false

    override fun finish() {
        super.finish()
        // Passing 0 and 0 suppresses the exit animation, matching the FLAG_ACTIVITY_NO_ANIMATION
        // set on entry.
        overridePendingTransition(0, 0)
    }

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh launch there is no saved state, so this is false; after recreation it holds
        // the value stored in onSaveInstanceState.
        loginStarted = savedInstanceState?.getBoolean(loginStartedKey) ?: false

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Every emitted value ends the activity: true becomes RESULT_OK, and false becomes
        // RESULT_CANCELED.
        LifecycleFlowCollector.collectOnLifecycle(
            viewModel.finishedWithSuccess,
            lifecycle,
            Lifecycle.State.CREATED
        ) { loggedIn: Boolean ->
            setResult(if (loggedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }

        if (!loginStarted) {
            loginStarted = true
            viewModel.startLogin()
        }
        setContent {
            AppTheme {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CalbeTecFlowHandler(viewModel)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the flag lets the next onCreate skip startLogin when the activity is recreated
        // mid-flow.
        outState.putBoolean(loginStartedKey, loginStarted)
        super.onSaveInstanceState(outState)
    }
}
