/*
 * Hosts the GDPR settings screen. The activity sets up its toolbar and adds a GdprSettingsFragment
 * on first creation. Both the toolbar's up arrow and system back go through one handler, which
 * pops the fragment back stack before it finishes the activity.
 */
package com.velvira.ANWBWegenwacht.modules.about.settings.gdpr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.databinding.ActivityGdprInfoBinding
import gdpr.GdprSelectionFragment
import gdpr.GdprSettingsFragment

class GdprInfoActivity : AppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityGdprInfoBinding.inflate(layoutInflater) }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
        // The navigation click goes through onBackPressed, so it follows the same back-stack rule
        // as system back.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // POP_BACK_STACK_INCLUSIVE makes the entry named by GdprSelectionFragment.TAG go too, not only those
        // above it.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack(
                GdprSelectionFragment.TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.gdpr_settings_container, GdprSettingsFragment())
                .commit()
        }
    }
}
