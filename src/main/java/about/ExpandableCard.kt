package about

import androidx.compose.ui.platform.n0_2
import b0.k1_2
import b0.p0_2
import g0.a2_2
import g0.g1_2
import g0.i_2
import g0.n1_2
import g0.o0_2
import nl.cyrevel.libs.R

fun ExpandableCard(
    title: String, modifier: r0.f_2?,
    expanded: o0_2<Boolean>?, onExpanded: (() -> Unit)?,
    content: Function3<w.l_2, i_2, Int, Unit>,
    composer: i_2, changed: Int, defaultMask: Int
) {
    val restartComposer = composer.n(-1866338211)
    // The slots are title bits 1-3, modifier 4-6, expanded 7-9 (896), onExpanded 10-12 (7168) and
    // content 13-15 (57344). The defaultMask bits 1, 2, 4, 8 and 16 mark which of these are
    // defaulted.
    val counted = if ((defaultMask and 1) != 0) {
        changed or 6
    } else if (changed and 14 == 0) {
        changed or if (restartComposer.M(title)) 4 else 2
    } else {
        changed
    }

    // A defaulted modifier gets 48, both flag bits of its slot. A defaulted expanded gets only
    // 128.
    val countedModifier = if (defaultMask and 2 != 0) {
        counted or 48
    } else if (changed and 112 == 0) {
        counted or if (restartComposer.M(modifier)) 32 else 16
    } else {
        counted
    }

    val countedExpanded = if (changed and 896 == 0) {
        countedModifier or if (!(defaultMask and 4 == 0 && restartComposer.M(expanded))) 128 else 256
    } else {
        countedModifier
    }

    val countedOnExpanded = when {
        defaultMask and 8 != 0 -> countedExpanded or 3072
        changed and 7168 == 0 ->
            countedExpanded or
                    if (restartComposer.M(onExpanded)) 2048 else 1024
        else -> countedExpanded
    }

    val countedContent = when {
        defaultMask and 16 != 0 -> countedOnExpanded or 24576
        changed and 57344 == 0 ->
            countedOnExpanded or
                    if (restartComposer.M(content)) 16384 else 8192
        else -> countedOnExpanded
    }

    var resolvedModifier = modifier
    var expandedState = expanded
    var expandedLambda = onExpanded
    var dirty = countedContent

    // This is the same test over five slots. 46811 keeps bit 0 plus the bits worth 2 and 8 of each
    // slot, and 9362 requires the 2-bit set in every slot with everything else kept clear.
    if ((countedContent and 46811 == 9362) && restartComposer.q()) {
        restartComposer.x()
    } else {
        restartComposer.m()

        // On a restart the state created earlier is passed back in finalExpanded, so no new state
        // is built and the card keeps its open or closed value.
        if (changed and 1 != 0 && !restartComposer.B()) {
            restartComposer.x()
            if (defaultMask and 4 != 0) {
                dirty = dirty and 896.inv()
            }
        } else {
            if (defaultMask and 2 != 0) {
                resolvedModifier = r0.f_2.o
            }
            if (defaultMask and 4 != 0) {
                // Without a caller state the card builds its own, seeded with false, so it starts
                // collapsed.
                expandedState = o0.a_2.b(
                    arrayOf<Any>(),
                    null,
                    null,
                    { n1_2.g(false, null, 2, null) },
                    restartComposer,
                    3080,
                    6
                )
                dirty = dirty and 896.inv()
            }

            // The default onExpanded is an empty lambda. A caller that supplies expanded or
            // onExpanded must pass non-null, because the header click and the content check use
            // !!.
            expandedLambda = if (defaultMask and 8 != 0) {
                {}
            } else {
                onExpanded
            }
        }
        restartComposer.L()

        val cardModifier = r.b_2.b(resolvedModifier, null, null, 3, null)
        val state = expandedState
        val action = expandedLambda
        val cardDirty = dirty
        val cardContent: (i_2, Int) -> Unit = { cardComposer: i_2, cardChanged: Int ->
            if (((cardChanged and 0xb) xor 2) == 0 && cardComposer.q()) {
                cardComposer.x()
            } else {
                cardComposer.e(-1113030915)
                val modifierCompanion = r0.f_2.o
                val measurePolicy = w.k_2.a(w.c_2.a.f(), r0.a_2.a.h(), cardComposer, 0)
                cardComposer.e(1376089394)
                val density = cardComposer.E(n0_2.e())
                val layoutDirection = cardComposer.E(n0_2.h())
                val viewConfiguration = cardComposer.E(n0_2.j())
                val nodeCompanion = k1.a_2.m
                val nodeConstructor = nodeCompanion.a()
                val materialized = i1.p_2.a(modifierCompanion)
                if (cardComposer.s() !is g0.e_2) {
                    g0.h_2.c()
                }
                cardComposer.p()
                if (cardComposer.l()) {
                    cardComposer.y(nodeConstructor)
                } else {
                    cardComposer.C()
                }
                cardComposer.r()
                val updater = a2_2.a(cardComposer)
                a2_2.c(updater, measurePolicy, nodeCompanion.d())
                a2_2.c(updater, density, nodeCompanion.b())
                a2_2.c(updater, layoutDirection, nodeCompanion.c())
                a2_2.c(updater, viewConfiguration, nodeCompanion.f())
                cardComposer.h()
                materialized.invoke(g1_2.a(g1_2.b(cardComposer)), cardComposer, 0)
                cardComposer.e(2058660585)
                cardComposer.e(276693625)
                val columnScope = w.m_2.a

                cardComposer.e(-3686552)
                // The click handler captures state and action, so both feed invalidKey. It is
                // rebuilt and stored with D only when invalidKey is true or f returns i_2.a.a().
                val invalidKey = cardComposer.M(state) or cardComposer.M(action)
                var onHeaderClick = cardComposer.f()
                if (invalidKey || onHeaderClick == i_2.a.a()) {
                    // Toggles the expanded state and notifies when the card opens
                    onHeaderClick = {
                        state!!.value = !state.value
                        if (state.value) {
                            action!!.invoke()
                        }
                    }
                    cardComposer.D(onHeaderClick)
                }
                cardComposer.J()

                val chevronIcon: (i_2, Int) -> Unit = { iconComposer: i_2, iconChanged: Int ->
                    if (((iconChanged and 0xb) xor 2) == 0 && iconComposer.q()) {
                        iconComposer.x()
                    } else {
                        b0.m0_2.b(
                            n1.c_2.c(chevronIconFor(state!!.value), iconComposer, 0),
                            null,
                            null,
                            p0_2.a.a(iconComposer, 8).l(),
                            iconComposer,
                            56,
                            4
                        )
                    }
                }
                ExpandableCardHeader(
                    title,
                    onHeaderClick as () -> Unit,
                    null,
                    null,
                    n0.c_2.b(cardComposer, -819895375, true, chevronIcon) as Function2<i_2, Int, Unit>,
                    cardComposer,
                    (cardDirty and 0xe) or 0x6000,
                    12
                )
                // The content is emitted only while the card is expanded. When collapsed, nothing
                // from content is composed.
                if (state!!.value) {
                    // (cardDirty shr 9) and 0x70 moves the content slot (bits 13-15) to bits 4-6,
                    // for example 16384 becomes 32. The 6 fills the first slot, which holds
                    // columnScope.
                    content.invoke(columnScope, cardComposer, 6 or ((cardDirty shr 9) and 0x70))
                }
                cardComposer.J()
                cardComposer.J()
                cardComposer.K()
                cardComposer.J()
                cardComposer.J()
            }
        }

        k1_2.b(
            cardModifier,
            null,
            0L,
            0L,
            null,
            0.0F,
            n0.c_2.b(restartComposer, -819895587, true, cardContent) as Function2<i_2, Int, Unit>,
            restartComposer,
            1572864,
            62
        )
    }

    val finalModifier = resolvedModifier
    val finalExpanded = expandedState
    val finalOnExpanded = expandedLambda
    // changed or 1 sends the restarted call down the bit-0 branch, so the state and click handler
    // in use are kept.
    restartComposer.u()?.a { scopeComposer: i_2, _: Int ->
        ExpandableCard(
            title,
            finalModifier,
            finalExpanded,
            finalOnExpanded,
            content,
            scopeComposer,
            changed or 1,
            defaultMask
        )
    }
}

private fun chevronIconResFor(expanded: Boolean): Int {
    return if (expanded) R.drawable.chevron_up_cyan else R.drawable.chevron_down_cyan
}

/**
 * Retrieves the appropriate chevron icon based on the expanded state.
 *
 * @param expanded Whether the card is expanded or collapsed.
 * @return the chevron drawable resource id
 */
fun chevronIconFor(expanded: Boolean): Int {
    return chevronIconResFor(expanded)
}
