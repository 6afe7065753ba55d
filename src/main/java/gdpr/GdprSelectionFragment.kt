/*
 * Shows a screen where the user picks one of three consent levels, marks the chosen card, and on
 * submit stores that level and leaves the screen. The three card view models are built lazily from
 * resources. Each gets an extra bullet and a geolocation note only when the configured app type is
 * SMART_DRIVER, and choiceState groups them in complete, limited, functional order. onCreateView
 * must run before onViewCreated, because it creates the view that applyPermissions writes into.
 * onViewCreated reads the stored level, applies it and wires the handlers. permissionState holds
 * the pending choice, which is saved only when the submit view is clicked.
 */
package gdpr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.gdpr.GdprChangePermissionView
import app.infocard.InfoCardView
import app.infocard.InfoView
import bulletlist.BulletView
import consent.ConsentLevel
import browser.BrowserUtils
import nl.cyrevel.component.gdpr.activities.GdprInfoViewActivity
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.libs.R
import permissionstate.PermissionState

class GdprSelectionFragment: Fragment() {
    /**
     * Readable from outside but replaced only by applyPermissions, which changes just its level;
     * the submit handler saves that level.
     */
    var permissionState = PermissionState.createDefault()
        private set

    /**
     * Assigned in onCreateView; applyPermissions and onViewCreated read it, so calling them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var gdprChangePermissionView: GdprChangePermissionView

    /**
     * Lazy, so resources are read only once the fragment is attached. Value 3 is what
     * applyPermissions compares with the level number, and this is the only card marked prefered.
     * Because listOfNotNull drops the null bullet, the card has 2 items normally and 3 under
     * SMART_DRIVER.
     */
    private val completeLevel by lazy {
        InfoCardView.ViewModel(
                title = this.resources.getString(R.string.gdpr_complete_title),
                subtitle = resources.getString(R.string.gdpr_complete_subtitle),
                icon = R.drawable.success,
                items = listOfNotNull(
                    BulletView.ViewModel.createDefault().copy(text = this.resources.getString(R.string.gdpr_functional_bullet)),
                    BulletView.ViewModel.createDefault().copy(text = this.resources.getString(R.string.gdpr_complete_bullet)),
                    buildSmartDriverBullet()
                        ),
                value = 3,
                selected = false,
                prefered = true,
                extraInformation = InfoView.ViewModel(
                        title = resources.getString(R.string.gdpr_complete_information_title),
                        description = resources.getString(R.string.gdpr_complete_information_description) + buildGeolocationNote())
        )
    }

    /**
     * Same pattern as the complete card, with value 2 and not preferred; it has 2 or 3 bullets
     * depending on the app type.
     */
    private val limitedLevel by lazy {
        InfoCardView.ViewModel(
                title = this.resources.getString(R.string.gdpr_limited_title),
                subtitle = resources.getString(R.string.gdpr_limited_subtitle),
                icon = R.drawable.lock_open,
                items = listOfNotNull(
                    BulletView.ViewModel.createDefault().copy(text = this.resources.getString(R.string.gdpr_functional_bullet)),
                    BulletView.ViewModel.createDefault().copy(text = this.resources.getString(R.string.gdpr_limited_bullet)),
                    buildSmartDriverBullet()
                ),
                value = 2,
                selected = false,
                prefered = false,
                extraInformation = InfoView.ViewModel(
                        title = resources.getString(R.string.gdpr_limited_information_title),
                        description = resources.getString(R.string.gdpr_limited_information_description) + buildGeolocationNote())
        )
    }

    /**
     * Value 1, with only the functional bullet, so it lists 1 item normally and 2 under
     * SMART_DRIVER.
     */
    private val functionalLevel by lazy {
        InfoCardView.ViewModel(
                title = this.resources.getString(R.string.gdpr_functional_title),
                subtitle = resources.getString(R.string.gdpr_functional_subtitle),
                icon = R.drawable.lock_closed,
                items = listOfNotNull(
                    BulletView.ViewModel.createDefault().copy(text = this.resources.getString(R.string.gdpr_functional_bullet)),
                    buildSmartDriverBullet()
                ),
                value = 1,
                selected = false,
                prefered = false,
                extraInformation = InfoView.ViewModel(
                        title = resources.getString(R.string.gdpr_functional_information_title),
                        description = resources.getString(R.string.gdpr_functional_information_description) + buildGeolocationNote())
        )
    }

    /**
     * Built once and used as a template: the list order fixes the card order, and applyPermissions
     * copies it, replacing only options, so the title and labels always come from here.
     */
    private val choiceState by lazy {
        GdprChangePermissionView.ViewModel(
                title = resources.getString(R.string.gdpr_choose_title),
                options = listOf(
                        completeLevel,
                        limitedLevel,
                        functionalLevel),
                submitLabel = resources.getString(R.string.gdpr_accept_and_submit),
                externalLinkLabel = resources.getString(R.string.gdpr_choose_more_info))
    }

    /**
     * Suffix for every card's information description; under SMART_DRIVER two line breaks separate
     * the geolocation text from the description.
     */
    private fun buildGeolocationNote(): String {
        return if(Foundation.config.appType == Foundation.AppType.SMART_DRIVER) {
            "\n\n ${getString(R.string.gdpr_smartdriver_geolocation_information)}"
        } else {
            ""
        }
    }

    /**
     * A null result is dropped by listOfNotNull in each card's items, so the bullet appears only
     * for SMART_DRIVER.
     */
    private fun buildSmartDriverBullet(): BulletView.ViewModel? {
        return if(Foundation.config.appType == Foundation.AppType.SMART_DRIVER) {
            BulletView.ViewModel.createDefault().copy(text = this.resources.getString(R.string.gdpr_smartdriver_geolocation))
        } else {
            null
        }
    }

    companion object {
        val TAG = "GdprLevelSelectionFragment"
    }

    /**
     * Passes the card's extra information as the "title" and "description" extras for
     * GdprInfoViewActivity.
     */
    private fun createInfoIntent(info: InfoView.ViewModel): Intent =
        Intent(context, GdprInfoViewActivity::class.java)
                .putExtra("title", info.title)
                .putExtra("description", info.description)

    /**
     * Saves first, then sets RESULT_OK, then navigates back, so the caller sees the result. With
     * no activity the level is still saved.
     */
    private fun onPermissionChangeClick(view: View) {
        savePermission(permissionState.level)
        activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressed()
    }

    /**
     * Maps over the options currently on the view, keeping their other fields. If the level number
     * matches no card value, no card ends up selected.
     */
    private fun applyPermissions(consent: ConsentLevel) {
        permissionState = permissionState.copy(level = consent)
        gdprChangePermissionView.data = choiceState.copy(
                options = gdprChangePermissionView.data.options.map {
                    // Cards are matched by their value against the level's number: a level
                    // of 2 selects the limited card and clears the others.
                    it.copy(selected = it.value == permissionState.level.level)
                })
    }

    /**
     * Returns no view when not attached to a context, and in that case gdprChangePermissionView
     * stays unassigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val machine = this.context ?: return null
        gdprChangePermissionView = GdprChangePermissionView(machine)
        return gdprChangePermissionView
    }

    /**
     * Runs on every resume, so the action bar title is set again after returning from the info
     * activity; the host must be an AppCompatActivity or the cast throws.
     */
    override fun onResume() {
        super.onResume()
        activity.let {
            it as AppCompatActivity
            it.supportActionBar?.setTitle(resources.getString(R.string.gdpr_change_permission))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no host, helper or stored setting, this falls back to Complete with the fixed
        // argument shown. A stored value of another type makes the cast throw.
        val current = PermissionHolder.host
                ?.permissionHelper
                ?.getSetting("nl.cyrevel.gdpr.v1") as ConsentLevel?
                ?: ConsentLevel.Complete("20180831")

        // This is the view created in onCreateView, so changeView and gdprChangePermissionView are
        // the same object.
        val changeView = view as GdprChangePermissionView
        // Has to come before applyPermissions, which builds the new options from the view's
        // current data.
        gdprChangePermissionView.data = choiceState
        applyPermissions(current)

        val context = this.context

        // Without a context no handlers are attached, so the cards show but nothing reacts.
        if (context != null) {
            changeView.apply {
                // The selected card's id is turned into a level; if ConsentLevel.create returns
                // null, the !! throws.
                onPermissionSelected = { id ->
                    val level = ConsentLevel.create(id)!!
                    applyPermissions(level)
                }
                onInformationClicked = {
                    val intent = createInfoIntent(it)
                    startActivity(intent)
                }
            }

            // Submit saves the pending level and closes; choosing a card alone saves nothing.
            changeView.permissionChangeView.setOnClickListener { onPermissionChangeClick(it) }
            changeView.moreInformationButton.setOnClickListener { onMoreInfoClick(it) }
        }
    }

    private fun onMoreInfoClick(view: View) {
        openMoreInfo()
    }

    /**
     * Opens the address held in a string resource through BrowserUtils, from this fragment.
     */
    private fun openMoreInfo() {
        BrowserUtils.openUrl(this, getString(R.string.gdpr_more_info_url))
    }

    /**
     * Uses the same key that onViewCreated reads from; with no host the safe call skips the save.
     */
    private fun savePermission(consent: ConsentLevel) {
        PermissionHolder.permissionHelper?.setLevel("nl.cyrevel.gdpr.v1", consent)
    }
}
