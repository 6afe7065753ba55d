/*
 * Screen for entering a license plate to add a new vehicle, built on the shared license-plate
 * activity. It passes plate edits, pause, resume, save and back to a CreateVehiclePresenter, which
 * answers through the CreateVehicleView callbacks to show or hide the save button and to close the
 * screen. The activity result is set before each presenter call, so a closeView that finishes the
 * screen returns RESULT_OK after save and RESULT_CANCELED after the toolbar's back arrow.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.OnClick
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.reporting.ReporterService
import com.velvira.ANWBWegenwacht.databinding.ActivityCreateVehicleBinding
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil
import com.velvira.ANWBWegenwacht.modules.vehicle.licenseplate.GenericLicensePlateActivity
import nl.cyrevel.ui.AnwbButton

class CreateVehicleActivity : GenericLicensePlateActivity(), CreateVehicleView {

    @BindView(R.id.toolbar)
    @JvmField
    var mToolbar: Toolbar? = null

    @BindView(R.id.save_button)
    @JvmField
    var mSaveButton: AnwbButton? = null

    @BindView(R.id.save_license_plate_checkbox)
    @JvmField
    var mSaveLicensePlateCheckbox: CheckBox? = null

    var mCreateVehiclePresenter: CreateVehiclePresenter? = null

    override fun closeView() {
        finish()
    }

    override fun hideSaveButton() {
        mSaveButton!!.visibility = View.GONE
    }

    override fun showSaveButton() {
        mSaveButton!!.visibility = View.VISIBLE
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCreateVehicleBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before super.onCreate, whose ButterKnife.bind looks the
        // views up in it.
        setContentView(binding.root)

        // Created before super.onCreate, so the overrides below that dereference it with !! find
        // it set even if the base class calls them during its own setup.
        mCreateVehiclePresenter = CreateVehiclePresenter(
            this,
            LicensePlateUtil(),
            WWApplication.applicationManager.repository
        )

        super.onCreate(savedInstanceState)
        // Must run after super.onCreate because the checkbox is bound there; the !! throws if the
        // layout has no such view.
        mSaveLicensePlateCheckbox!!.visibility = View.GONE
        ReporterService.registerScreenView("my_vehicles_add")
    }

    override fun onLicensePlateChanged(pLicensePlate: CharSequence) {
        super.onLicensePlateChanged(pLicensePlate)
        // The base class handles the text first, then the presenter gets the same characters.
        mCreateVehiclePresenter!!.licensePlateTextChanged(pLicensePlate)
    }

    override fun onPause() {
        // The presenter is paused before the base class pauses, the reverse of the order in
        // onResume.
        mCreateVehiclePresenter!!.onPause()
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Done here instead of in onCreate so the toolbar view is already bound when it is
        // installed.
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        mCreateVehiclePresenter!!.onResume("", this)
    }

    @OnClick(R.id.save_button)
    fun onSaveButtonClicked() {
        setResult(Activity.RESULT_OK)
        mCreateVehiclePresenter!!.onSaveButtonClicked()
    }

    private fun onBackButtonClicked() {
        setResult(Activity.RESULT_CANCELED)
        mCreateVehiclePresenter!!.onBackButtonClicked()
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_icon)
        }
        mToolbar!!.setTitle(R.string.create_vehicle_title)
        // The up arrow is the only route to onBackButtonClicked, which marks the result as
        // cancelled.
        mToolbar!!.setNavigationOnClickListener { onBackButtonClicked() }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, CreateVehicleActivity::class.java)
        }
    }
}
