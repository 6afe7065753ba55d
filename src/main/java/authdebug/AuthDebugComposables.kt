/*
 * Holds the Compose lambdas for the auth debug screen. contentComposable wraps the placeholder
 * content in a Surface that applies the caller's padding and fills the available space.
 */
package authdebug

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("unused")
internal object AuthDebugComposables {

    val placeholderComposable: @Composable () -> Unit = {
        AuthDebugContent()
    }

    val contentComposable: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Surface(modifier = Modifier.padding(paddingValues).fillMaxSize(), content = placeholderComposable)
    }
}
