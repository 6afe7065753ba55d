/*
 * Vehicle coordinates and timestamp text, all nullable, defaulting to zero and empty.
 */
package com.velvira.ANWBWegenwacht.data.models

class LocationResponse {
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var timestamp: String? = ""
}
