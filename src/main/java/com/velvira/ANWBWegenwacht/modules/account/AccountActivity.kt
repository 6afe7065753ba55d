/*
 * Shows the account screen and acts as the AccountView for an AccountPresenter, which decides when
 * to ask for login, show the account fragment, warn about lost connectivity or close. onCreate
 * builds the presenter from the application manager's repository and analytics plus a connectivity
 * checker. It then forwards lifecycle, menu and account-status events to the presenter. Login runs
 * through the repository with an activity result launcher, and a cancelled login is reported to
 * the presenter as a back press.
 */
package com.velvira.ANWBWegenwacht.modules.account

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.data.Repository
import com.velvira.ANWBWegenwacht.databinding.ActivityAccountBinding
import com.velvira.ANWBWegenwacht.generic.network.connectivity.ConnectivityMessageView
import android.net.ConnectivityManager
import app.network.InternetChecker
import dev.chrisbanes.insetter.applyInsetter
import app.platform.LifecycleFlowCollector

class AccountActivity : AppCompatActivity(), AccountView {

    private lateinit var accountPresenter: AccountPresenter

    private lateinit var repository: Repository

    /**
     * Registered as a property initialiser because activity result launchers must be registered
     * before the activity starts. Only RESULT_CANCELED is acted on here; other result codes are
     * ignored.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED) accountPresenter.onBackButtonClicked()
        }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAccountBinding.inflate(layoutInflater) }

    private fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            // Because onCreate turns off decor-fits-system-windows, the toolbar gets the status
            // bar height as top padding so its content is not drawn under the status bar.
            toolbar.applyInsetter {
                this.type(statusBars = true) {
                    padding()
                }
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
            supportActionBar?.setTitle(R.string.account_title)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun displayNoConnectionDialog() {
        ConnectivityMessageView(this, WWApplication.applicationManager.alcCall)
            .showDefaultNoConnectionDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        // The repository must be set before the presenter is built and before displayLogIn or the
        // flow collector use it.
        repository = WWApplication.applicationManager.repository
        accountPresenter = AccountPresenter(
            this,
            InternetChecker(getSystemService(ConnectivityManager::class.java)),
            repository,
            WWApplication.applicationManager.analytics
        )

        setToolbar()
        accountPresenter.onCreate()

        // Each emission of the account status flow, collected while the lifecycle is at least
        // CREATED, tells the presenter to check again; the emitted value itself is not passed on.
        LifecycleFlowCollector.collectOnLifecycle(repository.accountStatusFlow, lifecycle, Lifecycle.State.CREATED) {
            accountPresenter.onSsoStatusChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_account_logged_in, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        accountPresenter.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_account_logout) accountPresenter.onLogoutClicked()
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        accountPresenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        accountPresenter.onResume()
    }

    override fun startMyAnwbFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.account_content_container, AccountFragment())
            .commit()
    }

    override fun close() = finish()

    override fun displayLogIn() = repository.logIn(this, loginLauncher)
}
