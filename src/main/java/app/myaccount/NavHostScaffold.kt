/*
 * Lays out a vertically scrolling column for the account screens. It shows the membership card,
 * then the account content that receives the NavController, then the caller's content, and ends
 * with a large spacer.
 */
package app.myaccount

import app.theme.Spacers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.account.ui.MembershipCardContent
import app.account.ui.MyAnwbContent

@Composable
fun NavHostScaffold(
    navController: NavController,
    paddingValues: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // verticalScroll comes before padding, so the padding scrolls along with the content instead
    // of staying fixed.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddingValues),
    ) {
        MembershipCardContent()
        MyAnwbContent(navController)
        content()
        Spacers.SpacerLarge()
    }
}
