package app.myaccount

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.platform.ScreenInfo
import androidx.navigation.NamedNavArgument

/**
 * Base class for navigation destinations that support deep linking.
 * Provides utilities for creating NavDeepLinks and conforming to the ScreenInfo interface.
 */
abstract class DeepLinkDestination(
    val route: String,
    val navArguments: List<NamedNavArgument> = emptyList(),
    private val appSegment: String,
    private val analyticsScreenName: String,
    private val deepLinkBaseUrl: String,
) : Parcelable, ScreenInfo {

    /**
     * A single-element list, so each destination gets exactly one deep link, built from its route.
     */
    private val routeSegments: List<String> = listOf(route)
    private val deepLinkUrls: List<String> = routeSegments.map { segment ->
        "$deepLinkBaseUrl/$segment"
    }
    
    private val deepLinkUris: List<Uri> = deepLinkUrls.map(Uri::parse)
    
    /**
     * List of NavDeepLink objects for this destination, one for each deep link URL.
     */
    val navDeepLinks: List<NavDeepLink> = deepLinkUrls.map { url ->
        navDeepLink { uriPattern = url }
    }
    
    // ScreenInfo implementation
    override val title: String
        get() = appSegment
        
    /**
     * The title shows the app segment and the subtitle shows the analytics screen name.
     */
    override val subtitle: String
        get() = analyticsScreenName

    // The destinations are objects without state, so nothing is written to the parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit
}
