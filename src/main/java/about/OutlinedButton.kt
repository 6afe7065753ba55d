package about

import b0.o1_2
import b0.p0_2
import g0.i_2
import r0.f_2
import app.theme.ButtonPaddings
import w.e0_2

/**
 * Outlined button with a thin themed border, showing [text] followed by [content].
 */
public fun OutlinedButton(
    onClick: () -> Unit,
    modifier: f_2?,
    text: String,
    content: ((i_2, Int) -> Unit)?,
    composer: i_2,
    changed: Int,
    changedDefault: Int,
) {
    var modifier = modifier
    var content = content
    var dirty = changed
    val current = composer.n(278949044)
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
        dirty = dirty or if (current.M(text)) 256 else 128
    }
    if ((changedDefault and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or if (current.M(content)) 2048 else 1024
    }
    // Mask 5851 covers bit 0 and four groups. 1170 (2 + 16 + 128 + 1024) means all four reported
    // unchanged.
    if (((dirty and 5851) xor 1170) != 0 || !current.q()) {
        if ((changedDefault and 2) != 0) {
            modifier = f_2.o
        }
        if ((changedDefault and 8) != 0) {
            content = ErrorSection.getPlaceholderContent()
        }
        val padding = ButtonPaddings.getMediumPadding()
        val border = t.f_2.a(
            c2.h_2.q(2),
            p0_2.a.a(current, 8).i()
        )
        // Only onClick and modifier keep their groups, already in slots 0 and 1. The other
        // arguments of this call take fixed bits from 905969664.
        b0.h_2.c(
            onClick, modifier, false, null, null, null, border, null, padding, n0.c_2.b(
                current,
                -819895669,
                true,
            ) { _: e0_2, inner: i_2, innerChanged: Int ->
                if (((innerChanged and 81) xor 16) == 0 && inner.q()) {
                    inner.x()
                } else {
                    // Text's group sits at bits 7–9, so shr 6 moves it to slot 0.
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
                        dirty shr 6 and 14,
                        0, 65534
                    )
                    // Content's group is at bits 10–12, hence shr 9. Content must be non-null
                    // unless bit 8 filled the default; null otherwise throws NullPointerException.
                    content!!.invoke(inner, dirty shr 9 and 14)
                }
            } as Function3<e0_2, i_2, Int, Unit>, current, 905969664 or (dirty and 14) or (dirty and 112), 188
        )
    } else {
        current.x()
    }
    val scope = current.u()
    if (scope != null) {
        scope.a { inner, _ ->
            OutlinedButton(
                onClick,
                modifier,
                text,
                content,
                inner,
                changed or 1,
                changedDefault,
            )
        }
    }
}
