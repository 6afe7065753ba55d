package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The frame of an account sub page: its top bar, its bottom bar and a column of content between
 * them.
 */
@Composable
fun SubpageScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Scaffold(scaffoldState = scaffoldState, topBar = topBar, bottomBar = bottomBar) { padding ->
        Column(modifier = Modifier.padding(padding).then(modifier), content = content)
    }
}
