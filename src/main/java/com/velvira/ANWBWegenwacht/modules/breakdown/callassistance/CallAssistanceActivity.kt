/*
 * Shows the call-assistance screen: onCreate builds a presenter from application-wide services and
 * hands it the call type from the launching intent. The presenter then picks the layout through
 * the CallAssistanceView callbacks this activity implements, which change heading, body text,
 * footer and safety-task visibility. The call button passes the source screen from the intent to
 * the presenter, and the close button finishes the activity. Pause and resume are forwarded so the
 * presenter can store background time and return home after a timeout.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.callassistance

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService
import com.velvira.ANWBWegenwacht.databinding.ActivityCallAssistanceBinding

class CallAssistanceActivity : AppCompatActivity(), CallAssistanceView {

  /**
   * NONE drops synchronization; the binding is read from onCreate, the click listeners and the
   * view callbacks.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityCallAssistanceBinding.inflate(layoutInflater)
  }
  private lateinit var callAssistancePresenter: CallAssistancePresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    callAssistancePresenter = CallAssistancePresenter(
      this,
      WWApplication.applicationManager.alcCall,
      ReporterService,
      LoggerImpl,
      WWApplication.applicationManager.repository,
      CallAssistanceNavigator(this),
      WWApplication.applicationManager.analytics
    )
    // start calls the view callbacks at once, so the content view is set before it runs.
    callAssistancePresenter.start(getCallType())
    setListeners()
  }

  override fun onPause() {
    super.onPause()
    callAssistancePresenter.onPause()
  }

  override fun onResume() {
    callAssistancePresenter.onResume()
    super.onResume()
  }

  private fun setListeners() {
    binding.callAssistanceButton.setOnClickListener {
      callAssistancePresenter.onCallButtonClicked(getSourceScreen())
    }
    binding.closeButton.setOnClickListener {
      callAssistancePresenter.onCloseButtonClicked()
    }
  }

  private fun getCallType(): String? {
    // Returns null when the extra is missing. The presenter then only logs, unless the breakdown
    // is abroad, where null becomes the foreign type.
    return intent?.getStringExtra(CALL_ASSISTANCE_KEY)
  }

  private fun getSourceScreen(): String {
    // Falls back to an empty string, which gives the analytics event name flow_call_.
    return intent?.getStringExtra(SOURCE_SCREEN_KEY) ?: ""
  }

  override fun showForeignCallLayout() {
    binding.callScreenHeading.setText(R.string.foreign_call_screen_heading)
    binding.foreignEmergencyCallFooter.visibility = View.VISIBLE
    binding.callAssistanceButton.text = getString(R.string.foreign_call_screen_button_text)
  }

  override fun closeCallLayout() {
    finish()
  }

  override fun hideEmergencyTasks() {
    binding.callAssistanceSafetyTasksLayout.visibility = View.GONE
  }

  override fun showEmergencyCallLayout() {
    binding.callAssistanceSafetyTasksLayout.visibility = View.VISIBLE
  }

  override fun showNormalCallLayout() {
    binding.callScreenBodyText.setText(R.string.call_assistance_app_flow_body)
  }

  companion object {
    const val CALL_ASSISTANCE_KEY = "typeCall"
    const val SOURCE_SCREEN_KEY = "source screen"
  }
}
