package about

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppModifiers
import nl.cyrevel.libs.R

object AboutContent {
    /** The external-link icon, tinted with the theme colour, below a default top padding. */
    val linkIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_external_link),
            contentDescription = null,
            modifier = with(AppModifiers) { Modifier.paddingTopDefault() },
            tint = MaterialTheme.colors.primary,
        )
    }

    /** The disclaimer entry; tapping it does nothing here. */
    val disclaimerLambda: @Composable () -> Unit = {
        textButton(stringResource(R.string.about_app_disclaimer), {})
    }
}
