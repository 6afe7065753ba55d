/*
 * Immutable address record with street, zipcode, city and country text, a nullable LatLng
 * coordinate and a geocoding flag.
 */
package com.velvira.ANWBWegenwacht.data.models.geocoder

import com.google.android.gms.maps.model.LatLng

/**
 * Being a data class, its equality compares every field, including the nullable coordinate.
 */
data class AddressInfo(val coordinate: LatLng?,
                       val street: String,
                       val zipcode: String,
                       val city: String,
                       val country:String,
                       val countryCode: String,
                       val isGeoCoded: Boolean)
