/*
 * Contract between the splash screen and its presenter: the view starts screens and exposes a
 * coroutine scope, and the presenter reacts to lifecycle and GDPR return.
 */
package com.velvira.ANWBWegenwacht.modules.splash

import androidx.lifecycle.LifecycleCoroutineScope

interface SplashMVP {

    interface View {
        fun showHome()
        fun showOnboarding(isLoggedIn: Boolean)
        fun attemptMigration()
        fun getLifecycleScope(): LifecycleCoroutineScope
        fun showGdpr()
    }

    interface Presenter {
        fun onResume()
        fun onPause()
        fun onReturnFromGdpr()
    }
}
