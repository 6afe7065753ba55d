/*
 * Retrofit endpoints returning RxJava Singles for membership and connected-car status;
 * ServiceHelper creates this interface on an authenticated Retrofit instance.
 */
package com.velvira.ANWBWegenwacht.data.remote

import com.velvira.ANWBWegenwacht.data.models.StatusResponse
import com.velvira.ANWBWegenwacht.data.models.account.MembershipResponse
import io.reactivex.Single
import retrofit2.http.GET

interface RemoteAuthService {

    @GET("v1/relations/me/membership")
    fun getMembership(): Single<MembershipResponse>

    @GET("v3/connectedcar/status")
    fun getConnectedCarStatus(): Single<StatusResponse>
}
