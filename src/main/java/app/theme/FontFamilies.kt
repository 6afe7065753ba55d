/*
 * Registers the bundled font resources as Compose font families, tagging each face with the weight
 * and style it is chosen for. A TextStyle that names one of these families is matched against
 * those tags by weight and style, and AppTypography relies on theSansFamily and robotoFamily. When
 * no face carries the exact pair, Compose falls back to the nearest registered face instead of
 * failing.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.cyrevel.libs.R.font

/**
 * The families are held in a singleton, so each FontFamily is built once on first access and
 * shared by every style that refers to it.
 */
object FontFamilies {
    /**
     * There are seven faces: upright Light, Normal, SemiBold and Bold, and italic Light, Normal
     * and SemiBold, with no bold italic. A Bold Italic request therefore settles on a nearby
     * italic face. Under the CSS-style weight matching that Compose uses, 700 finds nothing at or
     * above it and steps down to 600, the semi-bold italic. The semi_light resources are tagged
     * FontWeight.Light, so requests for Light (300) receive them.
     */
    val theSansFamily = FontFamily(
        listOf(
            Font(
                resId = font.the_sans_c4s_regular,
                weight = FontWeight.Normal,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.the_sans_c4s_bold,
                weight = FontWeight.Bold,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.the_sans_c4s_regular_italic,
                weight = FontWeight.Normal,
                style = FontStyle.Italic
            ),
            Font(
                resId = font.the_sans_c4s_semi_bold,
                weight = FontWeight.SemiBold,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.the_sans_c4s_semi_light,
                weight = FontWeight.Light,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.the_sans_c4s_semi_bold_italic,
                weight = FontWeight.SemiBold,
                style = FontStyle.Italic
            ),
            Font(
                resId = font.the_sans_c4s_semi_light_italic,
                weight = FontWeight.Light,
                style = FontStyle.Italic
            )
        )
    )

    /**
     * Twelve faces cover Thin, Light, Normal, Medium, Bold and Black, each upright and italic, so
     * every one of those pairs has an exact match. Body and caption styles request upright Normal
     * and get roboto_regular. A SemiBold (600) request has no exact face and resolves to Bold
     * (700).
     */
    val robotoFamily = FontFamily(
        listOf(
            Font(
                resId = font.roboto_regular,
                weight = FontWeight.Normal,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.roboto_italic,
                weight = FontWeight.Normal,
                style = FontStyle.Italic
            ),
            Font(
                resId = font.roboto_thin,
                weight = FontWeight.Thin,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.roboto_thin_italic,
                weight = FontWeight.Thin,
                style = FontStyle.Italic
            ),
            Font(
                resId = font.roboto_light,
                weight = FontWeight.Light,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.roboto_light_italic,
                weight = FontWeight.Light,
                style = FontStyle.Italic
            ),
            Font(
                resId = font.roboto_medium,
                weight = FontWeight.Medium,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.roboto_medium_italic,
                weight = FontWeight.Medium,
                style = FontStyle.Italic
            ),
            Font(
                resId = font.roboto_bold,
                weight = FontWeight.Bold,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.roboto_bold_italic,
                weight = FontWeight.Bold,
                style = FontStyle.Italic
            ),
            Font(
                resId = font.roboto_black,
                weight = FontWeight.Black,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.roboto_black_italic,
                weight = FontWeight.Black,
                style = FontStyle.Italic
            )
        )
    )

    /**
     * Only upright Medium and Bold faces exist here. A Normal (400) request checks 500 first under
     * the same matching rules and so draws with the medium face.
     */
    val clanProFamily = FontFamily(
        listOf(
            Font(
                resId = font.clan_pro_bold,
                weight = FontWeight.Bold,
                style = FontStyle.Normal
            ),
            Font(
                resId = font.clan_pro_medium,
                weight = FontWeight.Medium,
                style = FontStyle.Normal
            )
        )
    )
}
