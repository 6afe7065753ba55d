/*
 * Click callbacks for the connected car app and its sales entry.
 */
package com.velvira.ANWBWegenwacht.modules.vehicle.listener

interface ConnectedCarAppListener {
    fun onConnectedCarAppClicked()
    fun onConnectedCarAppSalesClicked()
}
