/*
 * Splash screen that hands every routing decision to SplashPresenter and carries out the result.
 * onCreate builds the presenter and inits ElriFenService. The lifecycle callbacks onResume and
 * onPause start and stop the presenter's timer, and onActivityResult reports back from the GDPR
 * screen. Each show method starts the chosen screen. Home and onboarding also finish this
 * activity, so Back does not return to the splash.
 */
package com.velvira.ANWBWegenwacht.modules.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.reporting.elrifen.ElriFenService
import com.velvira.ANWBWegenwacht.generic.utils.TimerUtil
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity
import com.velvira.ANWBWegenwacht.modules.onboarding.OnboardingTourActivity
import app.feedback.Feedback
import nl.cyrevel.component.gdpr.activities.GdprApprovalActivity
import nl.cyrevel.foundation.modules.calbeTec.CalbeTecActivity

class SplashActivity : AppCompatActivity(), SplashMVP.View {

    lateinit var presenter: SplashPresenter
    /**
     * Tags the GDPR request so onActivityResult can tell its result apart from others.
     */
    private val gdprRequestCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Built in onCreate so the lateinit presenter exists before onResume and onPause use it.
        presenter = SplashPresenter(
            this,
            WWApplication.applicationManager.permissionHelper,
            WWApplication.applicationManager.repository,
            TimerUtil
        )
        ElriFenService.init(WWApplication.applicationManager.elriFen, this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts. The presenter re-checks denied permissions, so if some are still
        // denied the GDPR screen opens again.
        if (requestCode == gdprRequestCode) {
            presenter.onReturnFromGdpr()
        }
    }

    override fun showHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun showOnboarding(isLoggedIn: Boolean) {
        val intent = Intent(this, OnboardingTourActivity::class.java)
        intent.putExtra("IS_LOGGED_IN", isLoggedIn)
        startActivity(intent)
        finish()
    }

    override fun attemptMigration() {
        // Does not finish this activity, so the splash resumes afterwards and the presenter's
        // timer routes onward again.
        CalbeTecActivity.start(this, Feedback.Accepted)
    }

    /**
     * Lets the presenter run its checks in coroutines that are cancelled with this activity's
     * lifecycle.
     */
    override fun getLifecycleScope() = lifecycleScope

    override fun showGdpr() {
        startActivityForResult(Intent(this, GdprApprovalActivity::class.java), gdprRequestCode)
    }
}
