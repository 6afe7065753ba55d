/*
 * Gson-mapped geocoder coordinate pair; a missing "lat" or "lng" field stays 0f.
 */
package com.velvira.ANWBWegenwacht.data.models.geocoder.response

import com.google.gson.annotations.SerializedName

data class Coordinate(
    @SerializedName("lat") var latitude: Float = 0f,
    @SerializedName("lng") var longitude: Float = 0f)
