/*
 * Exposes the active app environment, whether switching is allowed, its auth settings and a way to
 * apply a change.
 */
package com.velvira.ANWBWegenwacht.data

import environment.AppEnvironment
import environment.AuthConfig

interface EnvironmentSwitch {

    val isSwitchingAllowed: Boolean

    val defaultEnvironment: AppEnvironment

    var selectedEnvironment: AppEnvironment

    val authConfig: AuthConfig

    fun applyChanges()
}
