package about

import g0.i_2
import r0.f_2

/**
 * Simple text button.
 */
public fun SimpleTextButton(
    text: String,
    modifier: f_2?,
    onClick: (() -> Unit)?, composer: i_2,
    changed: Int,
    changedDefault: Int,
) {
    var modifier = modifier
    var onClick = onClick
    var dirty = changed
    val current = composer.n(2142524632)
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
        // ChangedDefault 24 sets the enabled and size default bits, so SizedTextButton replaces
        // false and null with true and Medium. The changed value swaps onClick and modifier into
        // slots 1 and 2, and 196608 marks content as static.
        SizedTextButton(
            text,
            onClick!!,
            modifier,
            false,
            null,
            ExternalLinkVariantSection.getExternalLinkVariantContent(),
            current,
            (dirty and 14) or (dirty shr 3 and 112) or (dirty shl 3 and 896) or 196608,
            24,
        )
    } else {
        current.x()
    }
    val scope = current.u()
    if (scope != null) {
        scope.a { inner, _ ->
            SimpleTextButton(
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
