/*
 * Authenticator service for production. It uses the injected foundation network configuration with
 * its environment set to PRODUCTION and the foundation utm value, and it enables the authenticator
 * only when the foundation reports it enabled, unlike the other environments, which always enable
 * it.
 */
package nl.cyrevel.component.login.sso.authenticator

import environment.AppEnvironment
import nl.cyrevel.foundation.Foundation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ANWBAccountAuthenticatorServiceProduction : BaseAuthenticatorService(), KoinComponent {
    private val foundation by inject<Foundation.Configuration>()

    override val networkConfiguration
        get() = foundation.networkConfiguration().copy(environment = AppEnvironment.PRODUCTION)

    override val utm
        get() = foundation.utm()

    override val isAuthenticatorEnabled
        get() = foundation.isAuthenticatorEnabled()
}
