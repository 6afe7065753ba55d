package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The theme's colour roles, taken from the brand colours: navy and blues in the light theme,
 * lighter blues on navy in the dark theme.
 */
object AppColors {
    val lightPrimary = BrandColors.navy
    val lightPrimaryVariant = BrandColors.darkBlue
    val lightSecondary = BrandColors.mediumBlue
    val lightSecondaryVariant = BrandColors.brightBlue
    val lightError = BrandColors.red
    val lightBackground = BrandColors.paleBlue

    val darkPrimary = BrandColors.skyBlue
    val darkSecondary = BrandColors.steelBlue
    val darkSurface = BrandColors.darkNavy
    val darkError = BrandColors.redOrange
    val darkBackground = BrandColors.navy

    val colorGray = Color(0xFF6E7A85)

    val backgroundBrush = BrandColors.blueGradient

    fun getColorGreen() = BrandColors.green
}
