/*
 * Authenticator service for the develop environment. It takes the injected foundation network
 * configuration with its environment swapped for DEVELOP, reuses the foundation utm value and
 * always enables the authenticator.
 */
package nl.cyrevel.component.login.sso.authenticator

import environment.AppEnvironment
import nl.cyrevel.foundation.Foundation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ANWBAccountAuthenticatorServiceDevelop : BaseAuthenticatorService(), KoinComponent {
    private val foundation by inject<Foundation.Configuration>()

    override val networkConfiguration
        get() = foundation.networkConfiguration().copy(environment = AppEnvironment.DEVELOP)

    override val utm
        get() = foundation.utm()

    override val isAuthenticatorEnabled
        get() = true
}
