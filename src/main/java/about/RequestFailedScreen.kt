package about

import androidx.compose.ui.platform.n0_2
import b0.o1_2
import b0.p0_2
import g0.a2_2
import g0.g1_2
import g0.i_2
import g0.x0_2
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.libs.R
import w.g0_2
import app.theme.AppModifiers
import app.theme.DividerPreviews

fun RequestFailedContent(
    onRetryClicked: () -> Unit,
    iconRes: Int,
    color: Long,
    composer: i_2, changed: Int, defaultMask: Int
) {
    val restartComposer = composer.n(-783320232)
    // Each parameter has a 3-bit slot in changed: onRetryClicked uses bits 1-3 (mask 14), iconRes
    // bits 4-6 (112) and color bits 7-9 (896). Bit 0 is tested on its own further down.
    val counted = if ((defaultMask and 1) != 0) {
        changed or 6
    } else if (changed and 14 == 0) {
        changed or if (restartComposer.M(onRetryClicked)) 4 else 2
    } else {
        changed
    }

    var iconResolved = iconRes
    val countedChange = if (changed and 112 == 0) {
        // A defaulted iconRes always gets 16 (bit 2 of defaultMask), because the value used will
        // not be the one passed in.
        counted or if (!(defaultMask and 2 == 0 && restartComposer.i(iconResolved))) 16 else 32
    } else {
        counted
    }

    var colorResolved = color
    var countedChanged = if (changed and 896 == 0) {
        countedChange or if (!(defaultMask and 4 == 0 && restartComposer.j(colorResolved))) 128 else 256
    } else {
        countedChange
    }

    // This applies the 0xb/2 test to all three slots. 731 keeps bit 0 and the bits worth 2 and 8
    // in each slot, and 146 requires each slot's 2-bit set, its 8-bit clear and bit 0 clear.
    if ((countedChanged and 731 == 146) && restartComposer.q()) {
        restartComposer.x()
    } else {
        restartComposer.m()

        // The restart below passes changed or 1 and hands back the icon and color already
        // resolved. On that path defaults are not looked up again, and only their slots are
        // cleared.
        if (changed and 1 != 0 && !restartComposer.B()) {
            restartComposer.x()

            if (defaultMask and 2 != 0) {
                countedChanged = countedChanged and 112.inv()
            }
            if (defaultMask and 4 != 0) {
                countedChanged = countedChanged and 896.inv()
            }
        } else {
            if (defaultMask and 2 != 0) {
                // Default icon comes from the Koin root scope, remembered across recompositions
                restartComposer.e(-909571169)
                val koinScope = zl.b_2.a.get().f().b()
                // The Foundation.Config lookup is stored with D and read back with f. koinScope.c
                // runs again only when invalidKey is true or the stored value equals i_2.a.a().
                restartComposer.e(-3686552)
                val invalidKey =
                    restartComposer.M(null) or restartComposer.M(null)
                var resolved = restartComposer.f()
                if (invalidKey || resolved == i_2.a.a()) {
                    resolved = koinScope.c(Foundation.Config::class, null, null)
                    restartComposer.D(resolved)
                }
                restartComposer.J()
                restartComposer.J()
                iconResolved = (resolved as Foundation.Config).errorIconRes()
                // The icon slot is cleared because the icon now comes from Foundation.Config, not
                // from the caller.
                countedChanged = countedChanged and 112.inv()
            }

            if (defaultMask and 4 != 0) {
                colorResolved = p0_2.a.a(restartComposer, 8).j()
                countedChanged =
                    countedChanged and 896.inv()
            }
        }

        val icon = iconResolved
        val tint = colorResolved
        restartComposer.L()

        val modifierCompanion = r0.f_2.o
        val containerModifier =
            AppModifiers.paddingEndDefault(g0_2.k(modifierCompanion, 0.0F, 1, null))
        val horizontalAlignment = r0.a_2.a.e()

        restartComposer.e(-1113030915)
        val measurePolicy = w.k_2.a(w.c_2.a.f(), horizontalAlignment, restartComposer, 48)
        restartComposer.e(1376089394)
        val density = restartComposer.E(n0_2.e())
        val layoutDirection = restartComposer.E(n0_2.h())
        val viewConfiguration = restartComposer.E(n0_2.j())
        val nodeCompanion = k1.a_2.m
        val nodeConstructor = nodeCompanion.a()
        val materialized = i1.p_2.a(containerModifier)
        if (restartComposer.s() !is g0.e_2) {
            g0.h_2.c()
        }
        restartComposer.p()
        if (restartComposer.l()) {
            restartComposer.y(nodeConstructor)
        } else {
            restartComposer.C()
        }
        restartComposer.r()
        val updater = a2_2.a(restartComposer)
        a2_2.c(updater, measurePolicy, nodeCompanion.d())
        a2_2.c(updater, density, nodeCompanion.b())
        a2_2.c(updater, layoutDirection, nodeCompanion.c())
        a2_2.c(updater, viewConfiguration, nodeCompanion.f())
        restartComposer.h()
        materialized.invoke(g1_2.a(g1_2.b(restartComposer)), restartComposer, 0)
        restartComposer.e(2058660585)
        restartComposer.e(276693625)

        val dirty = countedChanged
        // dirty is captured so the slot bits for icon and tint can be shifted into the positions
        // the inner calls expect.
        val bodyContent: (i_2, Int) -> Unit = { contentComposer: i_2, contentChanged: Int ->
            if (((contentChanged and 0xb) xor 2) == 0 && contentComposer.q()) {
                contentComposer.x()
            } else {
                val spacing = DividerPreviews
                spacing.previewDividerTop(contentComposer, 6)
                b0.m0_2.b(
                    n1.c_2.c(icon, contentComposer, (dirty shr 3) and 0xe),
                    null,
                    null,
                    tint,
                    contentComposer,
                    ((dirty shl 3) and 0x1c00) or 0x38,
                    4
                )
                spacing.previewDividerBelowIcon(contentComposer, 6)
                val title = n1.d_2.b(R.string.request_failed_default_title, contentComposer, 0)
                val theme = p0_2.a
                val titleStyle = theme.c(contentComposer, 8).e()
                val textAlignCompanion = z1.c_2.b
                val titleAlign = textAlignCompanion.a()
                o1_2.c(
                    title, null, tint, 0L, null, null, null, 0L, null, z1.c_2.g(titleAlign), 0L, 0, false, 0, null,
                    titleStyle, contentComposer, dirty and 0x380, 0, 32250
                )
                spacing.previewDividerBelowTitle(contentComposer, 6)
                val body = n1.d_2.b(R.string.request_failed_default_body, contentComposer, 0)
                val bodyStyle = theme.c(contentComposer, 8).a()
                val bodyAlign = textAlignCompanion.a()
                o1_2.c(
                    body, null, tint, 0L, null, null, null, 0L, null, z1.c_2.g(bodyAlign), 0L, 0, false, 0, null,
                    bodyStyle, contentComposer, dirty and 0x380, 0, 32250
                )
            }
        }
        g0.r_2.a(
            arrayOf<x0_2<*>>(b0.o_2.a().c(b0.n_2.a.d(restartComposer, 8))),
            n0.c_2.b(restartComposer, -819896265, true, bodyContent) as Function2<i_2, Int, Unit>,
            restartComposer,
            56
        )

        DividerPreviews.previewDividerSmall(restartComposer, 6)

        // Retry button
        val buttonText = n1.d_2.b(R.string.request_failed_default_button, restartComposer, 0)
        OutlinedButton(
            onRetryClicked,
            g0_2.m(modifierCompanion, 0.0F, 1, null),
            buttonText,
            null,
            restartComposer,
            (dirty and 0xe) or 0x30,
            8
        )
        restartComposer.J()
        restartComposer.J()
        restartComposer.K()
        restartComposer.J()
        restartComposer.J()
    }

    val finalIcon = iconResolved
    val finalColor = colorResolved
    // changed or 1 makes the restarted call take the bit-0 branch, so the resolved icon and color
    // are reused.
    restartComposer.u()?.a { scopeComposer: i_2, _: Int ->
        RequestFailedContent(
            onRetryClicked,
            finalIcon,
            finalColor,
            scopeComposer,
            changed or 1,
            defaultMask
        )
    }
}
