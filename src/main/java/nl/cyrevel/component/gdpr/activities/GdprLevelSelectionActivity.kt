/*
 * Hosts the consent level selection fragment without an action bar. GdprApprovalActivity starts it
 * for a result and closes itself when it finishes with RESULT_OK.
 */
package nl.cyrevel.component.gdpr.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import gdpr.GdprSelectionFragment
import nl.cyrevel.libs.R

class GdprLevelSelectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gdpr_level_selection)
        supportActionBar?.hide()

        // Skipped on recreation, when the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.gdprLevelSelectionFragment_container, GdprSelectionFragment())
                .commit()
        }
    }

}
