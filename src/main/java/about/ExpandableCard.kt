package about

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.cyrevel.libs.R

/**
 * A card with a header row that shows [content] below it while [expanded]. Tapping the header
 * toggles the state; [onExpanded] runs each time the card opens, not when it closes. The default
 * state survives recreation.
 */
@Composable
fun ExpandableCard(
    title: String,
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
    onExpanded: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(modifier = modifier.animateContentSize()) {
        Column {
            textButtonWithSlots(
                text = title,
                onClick = {
                    expanded.value = !expanded.value
                    if (expanded.value) {
                        onExpanded()
                    }
                },
                trailingIcon = {
                    Icon(painterResource(chevronIconFor(expanded.value)), contentDescription = null, tint = MaterialTheme.colors.primary)
                },
            )
            if (expanded.value) {
                content()
            }
        }
    }
}

private fun chevronIconResFor(expanded: Boolean): Int {
    return if (expanded) R.drawable.chevron_up_cyan else R.drawable.chevron_down_cyan
}

/**
 * Retrieves the appropriate chevron icon based on the expanded state.
 *
 * @param expanded Whether the card is expanded or collapsed.
 * @return the chevron drawable resource id
 */
fun chevronIconFor(expanded: Boolean): Int {
    return chevronIconResFor(expanded)
}
