/*
 * Shows a title and a description, passed as intent extras, in an info view, and closes when its
 * close button is tapped.
 */
package nl.cyrevel.component.gdpr.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.infocard.InfoView

class GdprInfoViewActivity : AppCompatActivity() {

    private fun bindData(infoView: InfoView, title: String, description: String) {
        infoView.data = InfoView.ViewModel(title = title, description = description)
        infoView.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val infoView = InfoView(this)
        setContentView(infoView)
        supportActionBar?.hide()

        // Both extras are required, and launching without either one makes onCreate throw, so the
        // activity crashes.
        val title = intent.getStringExtra("title") ?: throw IllegalArgumentException("Missing extra title")
        val description = intent.getStringExtra("description") ?: throw IllegalArgumentException("Missing extra description")
        bindData(infoView, title, description)
    }
}
