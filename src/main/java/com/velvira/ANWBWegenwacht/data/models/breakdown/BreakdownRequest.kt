/*
 * Describes a breakdown help request for Gson; @SerializedName maps properties to JSON keys such
 * as helpRequestType, transportation and relation.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown

import com.google.gson.annotations.SerializedName

/**
 * Location, incident description and wrong-fuel details are nullable; every other field must be
 * supplied.
 */
data class BreakdownRequest(
    @SerializedName("helpRequestType")
    val requestType: RequestType,
    @SerializedName("incidentType")
    val incidentType: IncidentType,
    @SerializedName("transportation")
    val transportationInfo: TransportationInfo,
    @SerializedName("relation")
    val userInfo: UserInfo,
    @SerializedName("location")
    val carLocation: CarLocation?,
    @SerializedName("incidentDescription")
    val otherProblemDescription: String?,
    @SerializedName("wrongFuelInfo")
    val wrongFuelInfo: WrongFuelInfo?,
    @SerializedName("sourceSystem")
    val sourceSystem: String
)
