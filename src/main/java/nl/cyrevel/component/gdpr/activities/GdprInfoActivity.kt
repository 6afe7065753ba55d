/*
 * Hosts the consent settings fragment under a toolbar in an edge-to-edge window. onCreate turns
 * off system window fitting first, so setupActionBar pads the toolbar by the status bar inset to
 * keep it out from under the bar. The toolbar's up arrow then goes back just like the back button.
 */
package nl.cyrevel.component.gdpr.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.material.appbar.MaterialToolbar
import gdpr.GdprSettingsFragment
import dev.chrisbanes.insetter.applyInsetter
import nl.cyrevel.libs.R

class GdprInfoActivity : AppCompatActivity() {

    private fun setupActionBar() {
        // The !! throws if the layout has no view with this id.
        val toolbar: MaterialToolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!

        // Apply the status bar insets to the toolbar.
        toolbar.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_gdpr_info)
        setupActionBar()

        // Add the settings fragment.
        if (savedInstanceState == null) {
            // Runs only on first creation, because after recreation the fragment manager restores
            // the fragment and adding it again would stack a second copy.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.gdpr_settings_container, GdprSettingsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
