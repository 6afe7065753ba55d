/*
 * Defines the my-account screens as deep-link destinations. Each one is a parcelable singleton
 * with a fixed route and an analytics screen name, and all of them share the default analytics app
 * segment. Each takes its base URL from the deep-link scheme of the configuration provided by
 * Koin. The companion maps a route string back to its destination by scanning a fixed list.
 */
package app.myaccount

import kotlinx.parcelize.Parcelize
import nl.cyrevel.foundation.Foundation
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

sealed class AccountDestination(
    route: String,
    analyticsAppSegment: String = "my_account",
    analyticsScreenName: String
) : DeepLinkDestination(
    route,
    appSegment = analyticsAppSegment,
    analyticsScreenName = analyticsScreenName,
    // The configuration is resolved through Koin each time a destination is created
    deepLinkBaseUrl = object : KoinComponent {
        /**
         * The anonymous KoinComponent only gives access to inject(). Reading configuration right
         * away resolves the lazy delegate, so Koin must be started before any destination object
         * is first touched.
         */
        val configuration: Foundation.Configuration by inject()
    }.configuration.deepLinkScheme
) {


    @Parcelize
    object AccountMainDestination :
        AccountDestination(route = "mijn-anwb", analyticsScreenName = "my_account_main")

    @Parcelize
    object ProductsDestination :
        AccountDestination(
            route = "producten-en-diensten",
            analyticsScreenName = "my_products_and_services"
        )

    @Parcelize
    object DetailsDestination : AccountDestination(
        route = "mijn-gegevens",
        analyticsScreenName = "my_details"
    )

    @Parcelize
    object SettingsDestination : AccountDestination(
        route = "mijn-voorkeuren",
        analyticsScreenName = "my_settings"
    )

    @Parcelize
    object HelpDestination :
        AccountDestination(route = "hulp-en-feedback", analyticsScreenName = "help_and_feedback")

    @Parcelize
    object AboutDestination :
        AccountDestination(route = "over-deze-app", analyticsScreenName = "about_this_app")

    @Parcelize
    object AuthDebugDestination : AccountDestination(
        route = "auth-debug",
        analyticsScreenName = "auth-debug"
    )

    companion object {

        /**
         * Null or an unknown route yields null. Matching is exact, so "auth-debug" finds
         * AuthDebugDestination but "Auth-Debug" finds nothing.
         */
        fun findByRoute(route: String?): AccountDestination? {
            val route = route ?: return null
            return destinations().firstOrNull { it.route == route }
        }

        /**
         * A new destination object must be added here too, or findByRoute never returns it. A
         * fresh list is built on each call.
         */
        fun destinations() = listOf(
            AccountMainDestination,
            ProductsDestination,
            DetailsDestination,
            SettingsDestination,
            HelpDestination,
            AboutDestination,
            AuthDebugDestination,
        )

    }

}
