package com.velvira.ANWBWegenwacht.data.models.geocoder.response

import sc.c_2

/**
 * Both default to 0f, so a Coordinate built without arguments reads as the point 0,0 rather than
 * as missing.
 */
data class Coordinate(
    @c_2("lat") var latitude: Float = 0f,
    @c_2("lng") var longitude: Float = 0f)
