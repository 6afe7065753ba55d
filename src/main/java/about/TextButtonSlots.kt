/*
 * Provides a clickable full-width row with text between optional leading and trailing icon slots.
 * The plain-string variant wraps its text in an AnnotatedString and forwards every argument to
 * annotatedTextButton. That function does all the layout, so styling changes belong there.
 */
package about

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppModifiers
import app.theme.Spacers

/**
 * Text button met leading/trailing icon slots en standaard padding.
 */
@Composable
fun textButtonWithSlots(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    annotatedTextButton(
        text = AnnotatedString(text),
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon
    )
}

/**
 * Text button met AnnotatedString en slots.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun annotatedTextButton(
    text: AnnotatedString,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // The opt-in is needed because the Surface overload that takes onClick is experimental. The
    // caller's modifier comes before fillMaxWidth and the default padding, so that padding is
    // applied after anything the caller adds.
    Surface(
        onClick = onClick,
        modifier = with(AppModifiers) { modifier.fillMaxWidth().paddingAllDefault() }
    ) {
        Row(
            modifier = with(AppModifiers) { Modifier.contentPadding() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A spacer is added only when an icon is present, so a missing slot leaves no gap next
            // to the text.
            if (leadingIcon != null) {
                leadingIcon()
                Spacers.CrossSpacerMedium()
            }
            // Weight 1 lets the text take all the width the icons leave, which pushes the trailing
            // icon to the far end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.body1
            )
            if (trailingIcon != null) {
                Spacers.CrossSpacerMedium()
                trailingIcon()
            }
        }
    }
}
