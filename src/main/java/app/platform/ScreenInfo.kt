/*
 * Title and subtitle that describe a screen for analytics tracking.
 */
package app.platform

interface ScreenInfo {
    val title: String
    val subtitle: String
}
