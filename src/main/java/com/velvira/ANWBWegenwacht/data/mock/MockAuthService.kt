/*
 * Serves account calls from bundled JSON assets instead of the network. Each method picks a
 * response variant from MockDataConfig, asks MockDataHelper for the matching file and parses it
 * with Gson into the expected model, wrapped in an already-completed Single.
 */
package com.velvira.ANWBWegenwacht.data.mock

import com.google.gson.Gson
import com.velvira.ANWBWegenwacht.data.models.StatusResponse
import com.velvira.ANWBWegenwacht.data.models.account.MembershipResponse
import com.velvira.ANWBWegenwacht.data.remote.RemoteAuthService
import io.reactivex.Single

class MockAuthService(
    val helper: MockDataHelper
) : RemoteAuthService {

    /**
     * Reads from the asset folder v1/relations/me. With SUCCESS it tries membership-success.json,
     * then membership.json.
     */
    override fun getMembership(): Single<MembershipResponse> {
        val path = listOf("v1", "relations", "me")
        val mockData = MockDataConfig.membershipResponse
        val responseBody = helper.getMockBody(path, fileName = "membership", response = mockData)
        // When no matching asset exists, Single.error is returned with a bare Throwable and nothing is
        // parsed.
        return responseBody?.let {
            val response = Gson().fromJson(responseBody, MembershipResponse::class.java) as MembershipResponse
            Single.just(response)
        } ?: Single.error(Throwable())
    }

    /**
     * Same lookup for folder v1/connectedcar with the file name status, for example
     * status-error.json when the config is ERROR.
     */
    override fun getConnectedCarStatus(): Single<StatusResponse> {
        val path = listOf("v1", "connectedcar")
        val mockData = MockDataConfig.connectedCarStatusResponse
        val responseBody = helper.getMockBody(path, fileName = "status", response = mockData)
        return responseBody?.let {
            val response = Gson().fromJson(responseBody, StatusResponse::class.java) as StatusResponse
            Single.just(response)
        } ?: Single.error(Throwable())
    }
}
