/*
 * Holds a car's reported coordinates and timestamp; every field is nullable but defaults to a
 * non-null value.
 */
package com.velvira.ANWBWegenwacht.data.models.connected

data class ConnectedCarLocation(var lattitude: Double? = 0.0,
                      var longitude: Double? = 0.0,
                      var timeStamp: String? = "")
