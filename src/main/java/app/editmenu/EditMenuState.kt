/*
 * Holds an edit menu's bounds and optional copy, paste, cut and select-all callbacks, all private
 * and mutable.
 */
package app.editmenu

import androidx.compose.ui.geometry.Rect

class EditMenuState(
    private var rect: Rect = Rect.Zero,
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
)
