/*
 * Tests the My Vehicles list and the add screen, reached from Home's menu. The helpers open the
 * add screen from the list, type a plate, wait for the brand to appear, save, and resume the list.
 * Each result is then checked both in the repository and in the list's rows.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.modules.vehicle.create.CreateVehicleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Journey
import testsupport.Screens
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class MyVehiclesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val repository get() = WWApplication.applicationManager.repository

    @get:Rule
    val standIn = StandInRule()

    /**
     * Opens Home, picks the vehicles menu item and returns the screen that item starts.
     */
    private fun myVehicles(): Activity {
        val home = Journey.home()
        shadowOf(home).clickMenuItem(R.id.action_vehicle)
        return Screens.follow(home)
    }

    /** On the add screen: type [plate]; a valid one shows its brand and the save button. */
    private fun add(screen: Activity, plate: String, brand: String? = null) {
        screen.findViewById<EditText>(R.id.license_plate_edittext).setText(plate)
        // With no brand given the condition is true at once, so typing an invalid plate does not
        // wait.
        Screens.waitFor { brand == null || Screens.texts(screen).contains(brand) }
    }

    /** From [list]: open the add screen, save [plate] and come back to the list. */
    private fun save(list: Activity, plate: String, brand: String) {
        val create = Screens.follow(list)
        add(create, plate, brand)
        Journey.click(create, R.id.save_button)
        // The list is resumed after the add screen closes, so its rows show the saved vehicle.
        Screens.resume(list)
    }

    /**
     * A RecyclerView made in a test has no size, so it creates no rows. Measuring it and laying it
     * out 1080 by 4000 creates holders for the visible rows, which
     * findViewHolderForAdapterPosition needs.
     */
    private fun rows(list: Activity): RecyclerView = list.findViewById<RecyclerView>(R.id.vehicle_list).apply {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun withoutVehiclesTheAddScreenOpensAndSavesOnlyAValidPlate() {
        val list = myVehicles()
        val create = Screens.follow(list)
        assertEquals(CreateVehicleActivity::class.java, create.javaClass)
        add(create, "1234")
        // An invalid plate keeps the save button hidden.
        assertEquals(View.GONE, create.findViewById<View>(R.id.save_button).visibility)
        add(create, "12AB34", "volkswagen golf")
        assertEquals(View.VISIBLE, create.findViewById<View>(R.id.save_button).visibility)
        Journey.click(create, R.id.save_button)
        assertTrue(create.isFinishing)
        // The plate is stored without dashes.
        assertEquals(listOf("12AB34"), repository.vehicles.map { it.licensePlate })
    }

    @Test
    fun theListShowsTheStoredVehiclesAndAPlateIsStoredOnce() {
        val list = myVehicles()
        save(list, "12AB34", "volkswagen golf")
        // the same plate again, from the toolbar's add item
        shadowOf(list).clickMenuItem(0)
        // The dashed form of a stored plate counts as the same plate, so the repository still
        // holds one vehicle. The list shows it formatted with dashes.
        save(list, "12-AB-34", "volkswagen golf")
        assertEquals(listOf("12AB34"), repository.vehicles.map { it.licensePlate })
        assertTrue(Screens.texts(rows(list)).containsAll(listOf("12-AB-34", "volkswagen golf")))
    }

    @Test
    fun aVehicleIsRemovedAfterConfirming() {
        val list = myVehicles()
        save(list, "XX99XX", "toyota yaris")
        // The remove button of the first row only asks for confirmation; nothing is removed until
        // the dialog's right button is pressed.
        rows(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove_vehicle).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(confirm.window!!.decorView).contains(app.getString(R.string.remove_vehicle_dialog_title)))
        confirm.findViewById<View>(R.id.error_dialog_right_button).performClick()
        assertTrue(repository.vehicles.isEmpty())
        assertEquals(1, rows(list).adapter!!.itemCount)
    }
}
