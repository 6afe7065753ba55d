package about

import b0.o1_2
import b0.p0_2
import g0.i_2
import r0.f_2
import app.theme.Brushes
import app.theme.ButtonPaddings
import w.e0_2
import w0.f1_2
import w0.u_2

/**
 * Button drawn on the [colors] brush clipped to [shape], showing [text] followed by [content].
 */
public fun ContainedButton(
    onClick: () -> Unit,
    modifier: f_2?,
    colors: u_2?,
    text: String,
    enabled: Boolean,
    shape: f1_2?,
    content: ((i_2, Int) -> Unit)?,
    composer: i_2,
    changed: Int,
    changedDefault: Int,
) {
    var modifier = modifier
    var colors = colors
    var enabled = enabled
    var shape = shape
    var content = content
    var dirty = changed
    val current = composer.n(-926231679)
    // A defaulted argument gets 6, which the skip test below reads the same as an unchanged one.
    if ((changedDefault and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 14) == 0) {
        dirty = dirty or if (current.M(onClick)) 4 else 2
    }
    if ((changedDefault and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or if (current.M(modifier)) 32 else 16
    }
    if ((changedDefault and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or if (current.M(colors)) 256 else 128
    }
    if ((changedDefault and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or if (current.M(text)) 2048 else 1024
    }
    if ((changedDefault and 16) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 57344) == 0) {
        dirty = dirty or if (current.c(enabled)) 16384 else 8192
    }
    // The default shape is read from the theme, so it is never treated as static.
    if ((changed and 458752) == 0) {
        dirty = dirty or if ((changedDefault and 32) == 0 && current.M(shape)) 131072 else 65536
    }
    if ((changedDefault and 64) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 3670016) == 0) {
        dirty = dirty or if (current.M(content)) 1048576 else 524288
    }
    // Only skips when no argument changed and the composer allows skipping.
    if (((dirty and 2995931) xor 599186) != 0 || !current.q()) {
        current.m()
        if ((changed and 1) != 0 && !current.B()) {
            current.x()
            if ((changedDefault and 32) != 0) {
                dirty = dirty and 458752.inv()
            }
        } else {
            if ((changedDefault and 2) != 0) {
                modifier = f_2.o
            }
            if ((changedDefault and 4) != 0) {
                colors = Brushes.getBackgroundBrush()
            }
            if ((changedDefault and 16) != 0) {
                enabled = true
            }
            if ((changedDefault and 32) != 0) {
                shape = p0_2.a.b(current, 8).c()
                dirty = dirty and 458752.inv()
            }
            if ((changedDefault and 64) != 0) {
                content = UpsellComposables.getPlaceholderContent()
            }
        }
        current.L()
        val background = t.b_2.b(t0.c_2.a(modifier, shape), colors, null, 0.0f, 6, null)
        val buttonColors =
            b0.f_2.a.a(w0.c0_2.b.e(), p0_2.a.a(current, 8).g(), 0L, 0L, current, 32774, 12)
        val padding = ButtonPaddings.getMediumPadding()
        // The last value keeps onClick's group in slot 0 and moves enabled from bits 13–15 down to
        // bits 7–9, its position in this call.
        b0.h_2.a(onClick, background, enabled, null, null, null, null, buttonColors, padding, n0.c_2.b(current, -819896259, true) { _: e0_2, inner: i_2, innerChanged: Int ->
            if (((innerChanged and 81) xor 16) == 0 && inner.q()) {
                inner.x()
            } else {
                // Text sits at bits 10–12, so shr 9 moves its group into slot 0 of the text call.
                o1_2.c(
                    text,
                    null, 0L, 0L, null,
                    null,
                    null,
                    0L, null, null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    inner,
                    dirty shr 9 and 14,
                    0, 65534
                )
                // Content must be non-null unless bit 64 filled in the default; a null content
                // otherwise throws NullPointerException here.
                content!!.invoke(inner, dirty shr 18 and 14)
            }
        } as Function3<e0_2, i_2, Int, Unit>, current, 905994240 or (dirty and 14) or (dirty shr 6 and 896), 104)
    } else {
        current.x()
    }
    val scope = current.u()
    if (scope != null) {
        // The restart lambda captures the vars after defaults were filled in. Changed or 1 sets
        // bit 0, so the re-run never skips.
        scope.a { inner, _ ->
            ContainedButton(
                onClick,
                modifier,
                colors,
                text,
                enabled,
                shape,
                content,
                inner,
                changed or 1,
                changedDefault,
            )
        }
    }
}
