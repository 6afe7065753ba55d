/*
 * Defines the app's type scale: headings, subtitles and button text use theSansFamily, while body
 * text and captions use robotoFamily. AppTheme hands this Typography to MaterialTheme, so Material
 * components read their text styles from it.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each weight and style pair here selects a face registered in FontFamilies. h4 to h6 ask for
 * SemiBold Italic and so resolve to the semi-bold italic resource, and button asks for Bold Normal
 * and gets the bold one. Slots that are not passed, such as h1 to h3 and overline, keep Material's
 * defaults. h5, h6 and button set no lineHeight, so their line spacing is left to the font's own
 * metrics.
 */
val AppTypography = Typography(
    h4 = TextStyle(
        fontSize = 24.sp,
        lineHeight = 29.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Italic,
        fontFamily = FontFamilies.theSansFamily
    ),
    h5 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Italic,
        fontFamily = FontFamilies.theSansFamily
    ),
    h6 = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Italic,
        fontFamily = FontFamilies.theSansFamily
    ),
    subtitle1 = TextStyle(
        fontSize = 18.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamilies.theSansFamily
    ),
    subtitle2 = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamilies.theSansFamily
    ),
    body1 = TextStyle(
        fontSize = 15.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamilies.robotoFamily
    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamilies.robotoFamily
    ),
    button = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamilies.theSansFamily
    ),
    caption = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamilies.robotoFamily
    )
)
