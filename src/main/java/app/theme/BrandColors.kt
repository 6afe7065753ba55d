/*
 * Holds the app's fixed palette as Compose colors and builds vertical gradient brushes from them,
 * each created once when the object is first used.
 */
package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Colors and gradients used throughout the app's theme.
 */
object BrandColors {
    /**
     * Each value is a packed ARGB long; the leading FF byte makes every color fully opaque.
     */
    val blue = Color(0xFF285685)

    val darkBlue = Color(0xFF003D86)

    val brightBlue = Color(0xFF0096DA)

    val steelBlue = Color(0xFF5A97C0)

    val mediumBlue = Color(0xFF1F87CB)

    val paleBlue = Color(0xFFE6F1F8)

    private val yellow = Color(0xFFFFCD00)

    val orange = Color(0xFFF28200)

    val amber = Color(0xFFEFAB16)

    val redOrange = Color(0xFFEE4411)

    val green = Color(0xFF60B23F)

    val black = Color(0xFF1A1A1A)

    val lightGray = Color(0xFFD9E2ED)

    val navy = Color(0xFF00224A)

    val skyBlue = Color(0xFF73C6EB)

    val darkNavy = Color(0xFF143358)

    /**
     * Keep colors above the gradients: object properties initialize top to bottom, so a gradient
     * would read an unset color.
     */
    val red = Color(0xFFD32F2F)

    /** Gradient from [darkBlue] to [mediumBlue]. */
    val blueGradient = Brush.verticalGradient(listOf(darkBlue, mediumBlue))

    /** Gradient from [orange] to [amber]. */
    private val orangeGradient = Brush.verticalGradient(listOf(orange, amber))
}
