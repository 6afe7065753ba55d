/*
 * Holds one shared composable lambda that emits no UI when invoked.
 */
package app.account.ui

import androidx.compose.runtime.Composable

internal object EmptyComposables {
    val emptyContent: @Composable () -> Unit = {}
}
