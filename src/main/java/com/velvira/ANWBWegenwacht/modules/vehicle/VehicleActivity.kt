/*
 * Lists the user's stored vehicles in a RecyclerView and passes every user action to
 * VehiclePresenter, which answers through the VehicleView callbacks below that rebuild the list.
 * The presenter is created in onCreate from the application's repository and a VehicleNavigator,
 * and the matching lifecycle methods drive its onCreate, onResume and onDestroy. Removal goes
 * through a confirmation dialog before presenter.removeVehicle, and rows are matched by license
 * plate when one is removed or updated.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.application.logging.LoggerImpl
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle
import com.velvira.ANWBWegenwacht.databinding.ActivityVehicleBinding
import com.velvira.ANWBWegenwacht.databinding.VehicleListConnectedCarLegendaItemBinding
import com.velvira.ANWBWegenwacht.databinding.VehicleListConnectedCarSalesItemBinding
import com.velvira.ANWBWegenwacht.databinding.VehicleListItemBinding
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateUtil
import com.velvira.ANWBWegenwacht.modules.vehicle.formatter.VehicleFormatter
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog

/**
 * My vehicles: the stored vehicles with brand and model, a remove button on each, and an add item
 * in the toolbar. The last row is the connected-car legend when a vehicle is connected, otherwise
 * the connected-car sales link.
 */
class VehicleActivity : AppCompatActivity(), VehicleView {

    /**
     * Inflated on first use, which is in onCreate on the main thread, so an unsynchronised lazy is
     * enough.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityVehicleBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate before anything calls it; the adapter's click listeners only reach it once
     * rows are bound.
     */
    private lateinit var presenter: VehiclePresenter
    private val adapter = VehicleAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.back_icon)
        supportActionBar?.setTitle(R.string.menu_vehicles)
        presenter = VehiclePresenter(this, WWApplication.applicationManager.repository, VehicleNavigator(this), LoggerImpl)
        binding.vehicleList.layoutManager = LinearLayoutManager(this)
        binding.vehicleList.adapter = adapter
        presenter.onCreate()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item gets no id of its own, so onOptionsItemSelected treats every item other than
        // home as this add action.
        menu.add(R.string.create_vehicle_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) presenter.onBackButtonClicked() else presenter.addVehicle()
        return true
    }

    @Deprecated("The navigator starts the add screen for a result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leaving the first add screen without a vehicle leaves nothing to show here.
        if (requestCode == VehicleNavigator.CREATE_VEHICLE_REQUEST && resultCode != Activity.RESULT_OK) {
            presenter.onBackButtonClicked()
        }
    }

    override fun showVehicles(vehicles: List<Vehicle>, isConnectedCar: Boolean) {
        adapter.vehicles = vehicles.toMutableList()
        adapter.isConnectedCar = isConnectedCar
        // A full refresh, so the footer row also rebinds and can switch between legend and sales
        // link when isConnectedCar changes.
        adapter.notifyDataSetChanged()
    }

    override fun closeView() {
        finish()
    }

    override fun onRemoveVehicle(vehicle: Vehicle, isConnectedCar: Boolean) {
        // Drops every vehicle with a matching plate, not just one entry; the presenter supplies
        // the new connected-car flag.
        showVehicles(adapter.vehicles.filter { it.licensePlate != vehicle.licensePlate }, isConnectedCar)
    }

    override fun verifyRemoveVehicle(vehicle: Vehicle) {
        val dialog = ErrorDialog(this)
        dialog.setTitle(R.string.remove_vehicle_dialog_title)
        dialog.setContent(R.string.remove_vehicle_dialog_content)
        dialog.setLeftButton(R.string.cancel) { dialog.cancel() }
        // Only the confirm button removes anything; both buttons close the dialog with cancel().
        dialog.setRightButton(R.string.remove_vehicle_dialog_confirm) {
            presenter.removeVehicle(vehicle)
            dialog.cancel()
        }
        dialog.show()
    }

    override fun updateVehicleInformation(vehicle: Vehicle) {
        // Swaps in the new data for each entry with the same plate and keeps the current
        // connected-car flag, so the footer type stays as it was.
        showVehicles(adapter.vehicles.map { if (it.licensePlate == vehicle.licensePlate) vehicle else it }, adapter.isConnectedCar)
    }

    private inner class VehicleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var vehicles = mutableListOf<Vehicle>()
        var isConnectedCar = false
        private val licensePlateUtil = LicensePlateUtil()

        /**
         * One extra row for the footer, so an empty list still shows one row: with two vehicles,
         * positions 0 and 1 are vehicles and position 2 is the footer.
         */
        override fun getItemCount() = vehicles.size + 1

        /**
         * 0 is a vehicle row, 1 the connected-car legend and 2 the sales link; only the last
         * position can be 1 or 2.
         */
        override fun getItemViewType(position: Int) = if (position < vehicles.size) 0 else if (isConnectedCar) 1 else 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val rowBinding: ViewBinding = when (viewType) {
                0 -> VehicleListItemBinding.inflate(inflater, parent, false)
                1 -> VehicleListConnectedCarLegendaItemBinding.inflate(inflater, parent, false)
                else -> VehicleListConnectedCarSalesItemBinding.inflate(inflater, parent, false).apply {
                    connectedCarAppSalesLink.setOnClickListener { presenter.onConnectedCarAppSalesClicked() }
                }
            }
            // The row binding is kept in the view's tag so onBindViewHolder can get the typed
            // views back without a custom holder class.
            return object : RecyclerView.ViewHolder(rowBinding.root) {}.also { it.itemView.tag = rowBinding }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Footer rows hold another binding type and have nothing to bind, so they stop here.
            val row = holder.itemView.tag as? VehicleListItemBinding ?: return
            val vehicle = vehicles[position]
            row.licensePlateView.text = licensePlateUtil.formatLicensePlate(vehicle.licensePlate)
            row.brandModelView.text = VehicleFormatter.formatBrandModel(vehicle.brand, vehicle.model)
            // Listeners are set again on each bind because holders are recycled; the lambda
            // captures this position's vehicle.
            row.removeVehicle.setOnClickListener { presenter.onRemoveVehicle(vehicle) }
            row.connectedCarInformationHolder.visibility = if (vehicle.isConnected) View.VISIBLE else View.GONE
            row.connectedCarIcon.visibility = row.connectedCarInformationHolder.visibility
            row.connectedCarAppLink.visibility = row.connectedCarInformationHolder.visibility
            row.connectedCarAppLink.setOnClickListener { presenter.onConnectedCarAppClicked() }
            // A missing or empty time stamp leaves the text null, which shows nothing.
            row.connectedCarLastConnection.text = vehicle.connectedCarLocation?.timeStamp
                ?.takeIf { it.isNotEmpty() }?.let { ConnectedCarFormatter.formatLastConnection(it) }
        }
    }
}
