/*
 * Shows the stored GDPR consent level and when it last changed, with buttons for an information
 * page and a screen to choose a new level. The view is built in onCreateView, then filled with
 * defaults and wired in onViewCreated. onResume refreshes it from the consent entry of
 * PermissionHolder's host, so the lateinit view must exist before those later callbacks run.
 */
package gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.gdpr.GdprSettingsView
import browser.BrowserUtils
import consent.ConsentLevel
import nl.cyrevel.libs.R
import state.ViewState

class GdprSettingsFragment : Fragment() {

    var viewState = ViewState.initial()
    private lateinit var gdprSettingsView: GdprSettingsView

    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val defaultSettings by lazy {
        GdprSettingsView.ViewModel(
            "",
            "",
            resources.getString(R.string.gdpr_settings_more_info),
            resources.getString(R.string.gdpr_settings_permission_given),
            null,
            resources.getString(R.string.gdpr_settings_change_permission)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no context this returns null, no view is built and the lateinit field stays
        // unassigned.
        return context?.let { context ->
            GdprSettingsView(context).also { gdprSettingsView = it }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the entry is missing, viewState keeps its earlier values, but the view is still
        // refreshed below.
        PermissionHolder.host?.permissionHelper?.getSettingEntry<ConsentLevel>("nl.cyrevel.gdpr.v1")?.let {
            viewState = viewState.copy(
                level = it.value,
                lastChanged = it.lastChanged
            )
        }

        // The title cast that follows requires the host to be an AppCompatActivity.
        updateSettingsView()
        (activity as AppCompatActivity).supportActionBar?.title =
            resources.getString(R.string.gdpr_choose_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingsView = view as GdprSettingsView

        context?.let {
            // Defaults must be set first, because updateSettingsView copies from the view's
            // current data.
            gdprSettingsView.data = defaultSettings
            updateSettingsView()
            settingsView.moreInformationButton.setOnClickListener { openMoreInfo() }
            settingsView.goToChangeGdprLevelButton.setOnClickListener { openChangeLevel(view) }
        }
    }

    private fun updateSettingsView() {
        // Only the level title, description and permission date change, and the other fields keep
        // what defaultSettings set.
        getTitlesForLevel(viewState.level).let {
            gdprSettingsView.data = gdprSettingsView.data.copy(
                gdprLevel = it.first,
                description = it.second,
                permissionDate = viewState.lastChanged
            )
        }
    }

    /**
     * Level 2, for example, gives the limited title and description, while any value outside 1 to
     * 3 gives two empty strings.
     */
    private fun getTitlesForLevel(selectedLevel: ConsentLevel) = when (selectedLevel.level) {
        1 ->
            Pair(
                resources.getString(R.string.gdpr_functional_title),
                resources.getString(R.string.gdpr_settings_functional_description)
            )
        2 ->
            Pair(
                resources.getString(R.string.gdpr_limited_title),
                resources.getString(R.string.gdpr_settings_limited_description)
            )
        3 ->
            Pair(
                resources.getString(R.string.gdpr_complete_title),
                resources.getString(R.string.gdpr_settings_complete_description)
            )
        else -> Pair("", "")
    }

    /** Open a more information page in a browser,
     * Pre-requisite: valid url value through getString(R.string.gdpr_more_info_url)
     */
    private fun openMoreInfo() {
        val url = getString(R.string.gdpr_more_info_url)
        BrowserUtils.openUrl(this, url)
    }

    /**
     * Create a new Fragment to be placed in the activity layout
     */
    private fun openChangeLevel(view: View) {
        activity?.supportFragmentManager?.beginTransaction()?.let {
            // The settings view's parent is the container being replaced, and the back stack entry
            // lets Back return here.
            it.replace(((view as GdprSettingsView).parent as ViewGroup).id, GdprSelectionFragment())
            it.addToBackStack(GdprSelectionFragment.TAG)
            it.commit()
        }
    }
}
