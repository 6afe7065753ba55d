package about

import b0.o1_2
import b0.p0_2
import g0.i_2
import r0.f_2
import app.theme.ButtonPaddings
import w.e0_2

/**
 * Text button whose padding follows [size]; the text is kept to a single line.
 */
public fun SizedTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: f_2?,
    enabled: Boolean,
    size: ButtonSize?,
    content: ((i_2, Int) -> Unit)?,
    composer: i_2,
    changed: Int,
    changedDefault: Int,
) {
    var modifier = modifier
    var enabled = enabled
    var size = size
    var content = content
    var dirty = changed
    val current = composer.n(2019533967)
    if ((changedDefault and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 14) == 0) {
        dirty = dirty or if (current.M(text)) 4 else 2
    }
    if ((changedDefault and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or if (current.M(onClick)) 32 else 16
    }
    if ((changedDefault and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or if (current.M(modifier)) 256 else 128
    }
    if ((changedDefault and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or if (current.c(enabled)) 2048 else 1024
    }
    if ((changedDefault and 16) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 57344) == 0) {
        dirty = dirty or if (current.M(size)) 16384 else 8192
    }
    if ((changedDefault and 32) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 458752) == 0) {
        dirty = dirty or if (current.M(content)) 131072 else 65536
    }
    // Mask 374491 covers bit 0 and six groups. 74898 (2 + 16 + 128 + 1024 + 8192 + 65536) means
    // all six reported unchanged.
    if (((dirty and 374491) xor 74898) != 0 || !current.q()) {
        modifier = if ((changedDefault and 4) != 0) f_2.o else modifier
        enabled = if ((changedDefault and 8) != 0) true else enabled
        if ((changedDefault and 16) != 0) {
            size = ButtonSize.Medium
        }
        val currentContent =
            if ((changedDefault and 32) != 0) {
                BarcodeSection.getPlaceholderContent()
            } else content
        // Size must be non-null unless bit 16 of changedDefault is set. A null size otherwise
        // throws NullPointerException before anything is drawn.
        val padding = when (size!!) {
            ButtonSize.Small -> {
                ButtonPaddings.getSmallPadding()
            }
            ButtonSize.Medium -> {
                ButtonPaddings.getMediumPadding()
            }
            ButtonSize.None -> {
                w.w_2.a(c2.h_2.q(0))
            }
        }
        val buttonColors = b0.f_2.a.j(0L, p0_2.a.a(current, 8).l(), 0L, current, 4096, 5)
        // The changed value shifts onClick, modifier and enabled (groups 1–3) down one slot each
        // with shr 3, matching this call's order.
        b0.h_2.d(
            onClick,
            modifier,
            enabled,
            null,
            null,
            null,
            null,
            buttonColors,
            padding,
            n0.c_2.b(current, -819895460, true) { _: e0_2, inner: i_2, innerChanged: Int ->
                if (((innerChanged and 81) xor 16) == 0 && inner.q()) {
                    inner.x()
                } else {
                    o1_2.c(
                        text,
                        null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L,
                        0,
                        false,
                        1,
                        null,
                        null,
                        inner,
                        dirty and 14,
                        3072, 57342
                    )
                    // Content's group is at bits 16–18, so shr 15 moves it to slot 0.
                    currentContent!!.invoke(inner, dirty shr 15 and 14)
                }
            } as Function3<e0_2, i_2, Int, Unit>, current,
            805306368 or (dirty shr 3 and 14) or (dirty shr 3 and 112) or (dirty shr 3 and 896),
            120,
        )
        // Written back so the restart lambda captures the resolved content rather than the
        // argument as passed.
        content = currentContent
    } else {
        current.x()
    }
    val scope = current.u()
    if (scope != null) {
        scope.a { inner, _ ->
            SizedTextButton(
                text,
                onClick,
                modifier,
                enabled,
                size,
                content,
                inner,
                changed or 1,
                changedDefault,
            )
        }
    }
}
