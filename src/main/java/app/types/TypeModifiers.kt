/*
 * Holds a set of type flags plus optional bounds, and substitute picks which bound replaces the
 * instance for a given variance. Upper and lower bounds fall back to defaultBound, so the preset
 * constants differ mostly in their flags and in which preset serves as that fallback. withoutFlags
 * copies an instance while forcing the placeholder flag on and leaving subtype safety at its false
 * default.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.Variance

@SuppressWarnings("LongParameterList")
class TypeModifiers(
    val isNothing: Boolean = true,
    val isPlaceholder: Boolean = true,
    val isStarProjection: Boolean = false,
    private val isFlexible: Boolean = false,
    private val isDynamic: Boolean = false,
    private val defaultBound: TypeModifiers? = null,
    val isSimple: Boolean = true,
    private val upperBound: TypeModifiers? = defaultBound,
    private val lowerBound: TypeModifiers? = defaultBound,
    private val isSubtypeSafe: Boolean = false,
) {
    val isDefinitelyNotNull: Boolean get() = isSubtypeSafe

    /**
     * Example: BOUNDED.substitute(INVARIANT, false) finds lowerBound, which defaulted to DEFAULT,
     * and returns DEFAULT. When no matching bound exists, the instance returns itself.
     */
    fun substitute(effectiveVariance: Variance, isBasicProjectionForSinceUse: Boolean): TypeModifiers {
        // Star projections used as basic projections stay unchanged, whatever the variance.
        if (isBasicProjectionForSinceUse && isStarProjection) return this

        when (effectiveVariance) {
            Variance.IN_VARIANCE -> {
                upperBound?.let { return it }
            }

            Variance.INVARIANT -> {
                lowerBound?.let { return it }
            }

            else -> {
                // Reached for OUT_VARIANCE, the only variance not matched above.
                defaultBound?.let { return it }
            }
        }

        return this
    }

    /**
     * isSubtypeSafe is not passed, so the copy always reports isDefinitelyNotNull as false.
     */
    fun withoutFlags(): TypeModifiers =
        TypeModifiers(
            isNothing = isNothing,
            isPlaceholder = true,
            isStarProjection = isStarProjection,
            isFlexible = isFlexible,
            isDynamic = isDynamic,
            defaultBound = defaultBound,
            isSimple = isSimple,
            upperBound = upperBound,
            lowerBound = lowerBound,
        )

    companion object {
        @JvmField
        val DEFAULT: TypeModifiers = TypeModifiers()

        @JvmField
        val SUBTYPE_SAFE: TypeModifiers = TypeModifiers(isSubtypeSafe = true)

        @JvmField
        val PLACEHOLDER: TypeModifiers = TypeModifiers(isPlaceholder = true)

        @JvmField
        val BOUNDED: TypeModifiers =
            TypeModifiers(
                isNothing = false,
                isPlaceholder = false,
                defaultBound = DEFAULT,
            )

        // Both this instance and its fallback bound report isDefinitelyNotNull as true.
        @JvmField
        val BOUNDED_BY_SUBTYPE_SAFE: TypeModifiers =
            TypeModifiers(
                isNothing = false,
                isPlaceholder = false,
                defaultBound = SUBTYPE_SAFE,
                isSubtypeSafe = true,
            )

        @JvmField
        val BOUNDED_PLACEHOLDER: TypeModifiers =
            TypeModifiers(
                isNothing = false,
                isPlaceholder = true,
                defaultBound = DEFAULT,
            )

        @JvmField
        val FLEXIBLE_BOUNDED: TypeModifiers =
            TypeModifiers(
                isFlexible = true,
                defaultBound = DEFAULT,
            )

        @JvmField
        val FLEXIBLE_NOT_SIMPLE_BOUNDED: TypeModifiers =
            TypeModifiers(
                isFlexible = true,
                isSimple = false,
                defaultBound = DEFAULT,
            )

        // substitute with isBasicProjectionForSinceUse true returns this constant unchanged;
        // otherwise it yields DEFAULT.
        @JvmField
        val STAR_PROJECTION_BOUNDED: TypeModifiers =
            TypeModifiers(
                isNothing = false,
                isPlaceholder = false,
                isStarProjection = true,
                defaultBound = DEFAULT,
            )
    }
}
