/*
 * Shows a consent screen where the user either accepts in full or opens level selection. Accepting
 * stores a complete consent level through the shared permission helper and closes the screen.
 * Choosing a level starts the selection activity for a result, and this screen closes once that
 * activity returns RESULT_OK. The back button never closes this screen.
 */
package nl.cyrevel.component.gdpr.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.gdpr.GdprInitialView
import consent.ConsentLevel
import gdpr.PermissionHolder
import nl.cyrevel.libs.R

class GdprApprovalActivity : AppCompatActivity() {

    companion object {
        /**
         * Matched in onActivityResult to recognise the result coming back from level selection.
         */
        private const val requestCode = 1
    }

    private fun bindContent(initialView: GdprInitialView) {
        // Starts from the default view model and replaces only the title and description with
        // string resources.
        initialView.data = with(GdprInitialView.ViewModel.create()) {
            copy(
                title = applicationContext.getString(R.string.gdpr_initial_title),
                description = applicationContext.getString(R.string.gdpr_initial_description),
            )
        }

        initialView.submitButton.setOnClickListener { onSubmitClicked(it) }
        initialView.changePermissionButton.setOnClickListener { onChangePermissionClicked(it) }
    }

    private fun launchLevelSelection() {
        val intent = Intent(this, GdprLevelSelectionActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    private fun onSubmitClicked(view: View) {
        saveApproval()
        finish()
    }

    private fun onChangePermissionClicked(view: View) {
        launchLevelSelection()
    }

    /**
     * On cancel or any other result the screen stays open, and nothing is saved here.
     */
    override fun onActivityResult(code: Int, resultCode: Int, data: Intent?) {
        if (code == requestCode && resultCode == RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(code, resultCode, data)
        }
    }

    /**
     * Sends the user to the home screen instead of calling super, so this activity stays in its
     * task without being finished.
     */
    override fun onBackPressed() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val initialView = GdprInitialView(this)
        setContentView(initialView)
        supportActionBar?.hide()

        bindContent(initialView)
    }

    private fun saveApproval() {
        // If no permission helper is set, nothing is stored, yet onSubmitClicked still finishes
        // the screen.
        PermissionHolder.permissionHelper?.setLevel(
            schemaName = "nl.cyrevel.gdpr.v1",
            level = ConsentLevel.Complete("20180831"),
        )
    }
}
