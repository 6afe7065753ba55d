/*
 * Wraps app content in a Material theme whose palette follows darkTheme, which defaults to the
 * system setting, and, outside previews, recolours the system bars. The two private palettes below
 * are the only colour sources, and AppTypography supplies the text styles. Window insets and full
 * content alpha are provided before content runs, so every composable passed in sees both.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode

import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Text and icons drawn on surfaces or the background use the primary colour, since onSurface and
 * onBackground both point at lightPrimary.
 */
private val lightColors = lightColors(
    primary = AppColors.lightPrimary,
    onPrimary = Color.White,
    secondary = AppColors.lightSecondary,
    secondaryVariant = AppColors.lightSecondaryVariant,
    primaryVariant = AppColors.lightPrimaryVariant,
    surface = Color.White,
    onSecondary = Color.White,
    error = AppColors.lightError,
    onError = Color.White,
    onSurface = AppColors.lightPrimary,
    onBackground = AppColors.lightPrimary,
    background = AppColors.lightBackground
)

/**
 * Variant slots reuse the base colours here, so in the dark theme primaryVariant equals primary
 * and secondaryVariant equals secondary.
 */
private val darkColors = darkColors(
    primary = AppColors.darkPrimary,
    onPrimary = Color.White,
    secondary = AppColors.darkSecondary,
    secondaryVariant = AppColors.darkSecondary,
    primaryVariant = AppColors.darkPrimary,
    surface = AppColors.darkSurface,
    onSecondary = Color.White,
    error = AppColors.darkError,
    onError = Color.White,
    onSurface = AppColors.darkPrimary,
    onBackground = AppColors.darkPrimary,
    background = AppColors.darkBackground
)

/**
 * @param dynamic Whether the status bar uses dark icons.
 * @param elevated Whether the navigation bar uses dark icons.
 */
@Composable
fun AppTheme(
    systemUiController: SystemUiController = rememberSystemUiController(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamic: Boolean = false,
    elevated: Boolean = true,
    content: @Composable () -> Unit) {
    // The system bars are left untouched in previews
    if (!LocalInspectionMode.current) {
        // SideEffect runs after each successful composition, so the bar colours are applied again
        // whenever AppTheme recomposes, for example when darkTheme changes.
        SideEffect {
            systemUiController.setStatusBarColor(
                color = when (darkTheme) {
                    true -> darkColors.background
                    else -> Color.Transparent
                },
                darkIcons = dynamic
            )
            // The colour comes from the light palette's surface, which is white, whichever theme
            // is active.
            systemUiController.setNavigationBarColor(
                color = lightColors.surface,
                darkIcons = elevated
            )
        }
    }

    MaterialTheme(
        colors = if (darkTheme) darkColors else lightColors,
        shapes = shapes,
        typography = AppTypography,
    ) {
        ProvideWindowInsets {
            // Content alpha is fixed at full opacity, so Material text and icons inside render at
            // their exact colours unless a nested provider lowers it.
            CompositionLocalProvider(
                LocalContentAlpha provides 1f
            ) {
                content()
            }
        }
    }
}
