/*
 * Tests the privacy consent screens against a real PermissionManager. Before each test a new
 * manager, stored in shared preferences, is installed as PermissionHolder.host, where the screens
 * look it up, and one service is registered at the limited level. The tests drive the first-run
 * approval screen, the level selection screen and the settings page. They check the stored level,
 * whether the consent key is listed as denied, and whether the registered service is available.
 */
package gdpr

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.gdpr.GdprChangePermissionView
import app.gdpr.GdprInitialView
import app.gdpr.GdprSettingsView
import com.velvira.ANWBWegenwacht.modules.about.settings.gdpr.GdprInfoActivity
import app.infocard.InfoCardView
import app.permission.PermissionManager
import app.services.Service
import app.services.ServiceRegistry
import consent.ConsentLevel
import nl.cyrevel.component.gdpr.activities.GdprApprovalActivity
import nl.cyrevel.component.gdpr.activities.GdprInfoViewActivity
import nl.cyrevel.component.gdpr.activities.GdprLevelSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.ListenerSettingsManager
import testsupport.StandIn
import testsupport.StandInRule
import settings.PreferencesSettingsManager

@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The object the registered service hands out; the tests only check whether it is available.
     */
    private val tracker = Any()
    private lateinit var consent: PermissionManager

    /** The consent host as the app's privacy permissions set it up, with one service for the limited level. */
    @get:Rule
    val standIn = StandInRule()


    @Before
    fun registerServices() {
        // Mode 0 is Context.MODE_PRIVATE for the preferences file.
        consent = PermissionManager(ServiceRegistry(), ListenerSettingsManager(PreferencesSettingsManager(app, "permissions", 0)))
        PermissionHolder.host = object : PermissionHelperProvider {
            override val permissionHelper = consent
        }
        // Registered at the Limited level. The tests show the service is available at Complete and
        // not before any choice or at Functional.
        consent.register(Service("tracker", { tracker }, {}, {}), ConsentLevel.Limited("20180831"))
    }

    /**
     * Depth-first search: returns the view itself if it has the type, otherwise the first match
     * among its children in order, or null if none.
     */
    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /**
     * Throws if no view of the type exists, so a missing view fails the test at the lookup.
     */
    private inline fun <reified T : View> View.find(): T = find(T::class.java)!!

    @Test
    fun firstRunConsentStoresCompleteAndStartsTheServices() {
        // Before any choice the consent key is listed as denied and the service is not available.
        assertEquals(listOf("nl.cyrevel.gdpr.v1"), consent.getDeniedNames())
        assertNull(consent.getService<Any>("tracker"))

        val activity = Robolectric.buildActivity(GdprApprovalActivity::class.java).setup().get()
        val initialView = activity.window.decorView.find<GdprInitialView>()
        assertEquals(app.getString(nl.cyrevel.libs.R.string.gdpr_initial_title), initialView.title.toString())
        // Accepting on the first screen stores Complete, closes the screen, clears the denied list
        // and makes the service available.
        initialView.submitButton.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(emptyList<String>(), consent.getDeniedNames())
        assertEquals(ConsentLevel.Complete("20180831"), consent.getSetting<ConsentLevel>("nl.cyrevel.gdpr.v1"))
        assertNotNull(consent.getService<Any>("tracker"))
    }

    @Test
    fun aLowerLevelIsChosenInTheLevelScreenWithItsInfoPopup() {
        val controller = Robolectric.buildActivity(GdprLevelSelectionActivity::class.java).setup()
        val activity = controller.get()
        val changeView = activity.window.decorView.find<GdprChangePermissionView>()
        val cards = changeView.find<RecyclerView>()
        // Gives the cards a size and layout so their row holders exist.
        cards.measure(0, 0)
        cards.layout(0, 0, 1080, 4000)

        // the cards are Complete, Limited and Functional; pick Functional and open its info
        val functional = cards.findViewHolderForAdapterPosition(2)!!.itemView.find<InfoCardView>()
        // The first click selects the card. The info button then starts the info screen with that
        // level's title as the title extra.
        functional.performClick()
        functional.moreInfoButton.performClick()
        val info = shadowOf(activity).nextStartedActivity
        assertEquals(GdprInfoViewActivity::class.java.name, info.component!!.className)
        assertEquals(app.getString(nl.cyrevel.libs.R.string.gdpr_functional_information_title), info.getStringExtra("title"))

        // Confirming stores Functional and returns RESULT_OK. Functional is below the service's
        // Limited level, so the service stays unavailable.
        changeView.permissionChangeView.performClick()

        assertEquals(ConsentLevel.Functional("20180831"), consent.getSetting<ConsentLevel>("nl.cyrevel.gdpr.v1"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNull(consent.getService<Any>("tracker"))
    }

    @Test
    fun theLevelIsChangedLaterOnTheSettingsPage() {
        consent.setLevel("nl.cyrevel.gdpr.v1", ConsentLevel.Complete("20180831"))
        // the page as it is after a rotation
        val activity = Robolectric.buildActivity(GdprInfoActivity::class.java).setup().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        val settings = activity.window.decorView.find<GdprSettingsView>()
        assertEquals(app.getString(nl.cyrevel.libs.R.string.gdpr_complete_title), settings.gdprLevel.toString())

        settings.goToChangeGdprLevelButton.performClick()
        // Fragment changes run on the main looper, so it is idled before looking for the change
        // view, and again after confirming.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val changeView = activity.window.decorView.find<GdprChangePermissionView>()
        val cards = changeView.find<RecyclerView>()
        cards.measure(0, 0)
        cards.layout(0, 0, 1080, 4000)
        // Position 1 is the Limited card, after Complete at position 0.
        cards.findViewHolderForAdapterPosition(1)!!.itemView.find<InfoCardView>().performClick()
        changeView.permissionChangeView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(ConsentLevel.Limited("20180831"), consent.getSetting<ConsentLevel>("nl.cyrevel.gdpr.v1"))
        // After the change the back stack is empty again, and the settings view is looked up anew
        // to read the updated level.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        val updated = activity.window.decorView.find<GdprSettingsView>()
        assertEquals(app.getString(nl.cyrevel.libs.R.string.gdpr_limited_title), updated.gdprLevel.toString())
    }
}
