/*
 * Callback that passes each received semantics object, with the stored block, to e3.o0_2.a.
 */
package app.schedule

class SemanticsApplier(private val semanticsBlock: e3.z_2) :
    Function1<l2.d0_2, Unit> {
    override fun invoke(semantics: l2.d0_2) {
        e3.o0_2.a(semantics, semanticsBlock)
    }
}
