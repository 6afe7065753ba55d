package app.editmenu

import v0.h_2

/**
 * Every callback defaults to null, so any menu action may be absent.
 */
class EditMenuState(
    private var rect: h_2 = h_2.e.a(),
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
)
