package about

import g0.i_2
import r0.f_2

/**
 * Outlined button with simple text in it.
 */
public fun SimpleOutlinedButton(
    text: String,
    modifier: f_2?,
    onClick: (() -> Unit)?, composer: i_2,
    changed: Int,
    changedDefault: Int,
) {
    var modifier = modifier
    var onClick = onClick
    var dirty = changed
    val current = composer.n(239868547)
    if ((changedDefault and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 14) == 0) {
        dirty = dirty or if (current.M(text)) 4 else 2
    }
    if ((changedDefault and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or if (current.M(modifier)) 32 else 16
    }
    if ((changedDefault and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or if (current.M(onClick)) 256 else 128
    }
    // Mask 731 covers bit 0 and the three argument groups. 146 (2 + 16 + 128) means all three
    // reported unchanged.
    if (((dirty and 731) xor 146) != 0 || !current.q()) {
        if ((changedDefault and 2) != 0) {
            modifier = f_2.o
        }
        if ((changedDefault and 4) != 0) {
            onClick = {}
        }
        // The changed value reorders groups to OutlinedButton's order: onClick goes from bits 7–9
        // to 1–3, text from 1–3 to 7–9, and modifier stays. 3072 marks content as static.
        OutlinedButton(
            onClick!!, modifier,
            text,
            ExternalLinkSection.getExternalLinkContent(),
            current,
            (dirty shr 6 and 14) or 3072 or (dirty and 112) or (dirty shl 6 and 896),
            0
        )
    } else {
        current.x()
    }
    val scope = current.u()
    if (scope != null) {
        scope.a { inner, _ ->
            SimpleOutlinedButton(
                text,
                modifier,
                onClick,
                inner,
                changed or 1,
                changedDefault,
            )
        }
    }
}
