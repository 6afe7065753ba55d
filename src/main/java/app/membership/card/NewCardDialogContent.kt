/*
 * Holds two composable lambdas, a title and a message for a new-card dialog. Each is built once
 * with the object and handed back unchanged by its getter. The string resource is read only when a
 * lambda runs inside composition.
 */
package app.membership.card

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.cyrevel.libs.R

object NewCardDialogContent {

    fun getTitleContent(): @Composable () -> Unit = titleContent
    private val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.my_anwb_membership_card_new_card_dialog_title),
        )
    }

    fun getMessageContent(): @Composable () -> Unit = messageContent
    private val messageContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.my_anwb_membership_card_new_card_dialog_message),
        )
    }
}
