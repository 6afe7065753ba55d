/*
 * Holds mutable, process-wide switches that choose which canned response each mock service loads.
 * The services read these on every call, so a change applies to the next request.
 */
package com.velvira.ANWBWegenwacht.data.mock

object MockDataConfig {

    var enabled: Boolean = false

    var ssoResponse = MockDataResponse.LOGGEDOUT

    var geocoderResponse: MockDataResponse = MockDataResponse.SUCCESS

    var vehicleInformationResponse: MockDataResponse = MockDataResponse.SUCCESS

    var roadsideAssistanceNetworkResponse: MockDataResponse = MockDataResponse.ACCEPTED

    var membershipResponse: MockDataResponse = MockDataResponse.SUCCESS

    var connectedCarStatusResponse: MockDataResponse = MockDataResponse.SUCCESS
}
