package about

import b0.m0_2
import b0.p0_2
import g0.i_2
import nl.cyrevel.libs.R
import app.theme.AppModifiers

object AboutContent {
    private object ExternalLinkIconLambda : Function2<i_2, Int, Unit> {
        override operator fun invoke(composer: i_2, changed: Int) {
            // The else branch runs unless (changed and 0xb) equals exactly 2 and composer.q() is
            // true. Only bits 0, 1 and 3 of changed are tested.
            if (((changed and 0xb) xor 2) == 0 && composer.q()) {
                composer.x()
            } else {
                m0_2.b(
                    n1.c_2.c(R.drawable.ic_external_link, composer, 0),
                    null,
                    AppModifiers.paddingTopDefault(r0.f_2.o),
                    p0_2.a.a(composer, 8).l(),
                    composer,
                    8 or 48,
                    0
                )
            }
        }
    }

    /**
     * The cast gives back the two-argument function type, so callers can invoke the wrapped icon
     * lambda directly.
     */
    val linkIconLambda: Function2<i_2, Int, Unit> =
        n0.c_2.c(
            -985533539,
            false,
            ExternalLinkIconLambda
        ) as Function2<i_2, Int, Unit>

    private object DisclaimerLambda : Function2<i_2, Int, Unit> {
        override operator fun invoke(composer: i_2, changed: Int) {
            if (((changed and 0xb) xor 2) == 0 && composer.q()) {
                composer.x()
            } else {
                textButton(
                    n1.d_2.b(
                        R.string.about_app_disclaimer, composer,
                        0
                    ),
                    NoOpAction,
                    null,
                    composer, 48, 4
                )
            }
        }

        // This is the second argument to textButton. Invoking it has no effect.
        private object NoOpAction : Function0<Unit> {
            override operator fun invoke() { /* No operation */ }
        }

    }

    val disclaimerLambda: Function2<i_2, Int, Unit> =
        n0.c_2.c(
            -985533059,
            false,
            DisclaimerLambda
        ) as Function2<i_2, Int, Unit>

}
