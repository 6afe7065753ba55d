/*
 * Keeps the icons used by account and settings rows as stored composable lambdas, so callers pass
 * the same instances as icon slot content. Five draw drawable resources through resourceIcon, and
 * the last draws a built-in arrow vector.
 */
package app.account.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import about.resourceIcon
import androidx.compose.material.icons.filled.KeyboardArrowRight
import nl.cyrevel.libs.R

internal object SettingsIconComposables {
    // Icons
    val myDataIcon: @Composable () -> Unit = {
        resourceIcon(R.drawable.ic_my_data)
    }

    /**
     * productsIcon is the trailing icon of the products section, and myDataIcon above serves the
     * membership detail section.
     */
    val productsIcon: @Composable () -> Unit = {
        resourceIcon(R.drawable.ic_products_and_services)
    }

    val aboutAppIcon: @Composable () -> Unit = {
        resourceIcon(R.drawable.ic_about_app)
    }

    val settingsIcon: @Composable () -> Unit = {
        resourceIcon(R.drawable.ic_settings)
    }

    /**
     * defaultTitleText, which follows, draws an icon rather than text. Its null content
     * description keeps it out of accessibility announcements.
     */
    val helpFeedbackIcon: @Composable () -> Unit = {
        resourceIcon(R.drawable.ic_help_and_feedback)
    }

    // Vector icon from the default icon set, without content description
    val defaultTitleText: @Composable () -> Unit = {
        Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}
