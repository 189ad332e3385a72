/*
 * Passes the receiver's d and f with refs.d and refs.f to e3.t_2.a, then its c with refs.e and its
 * e with its own b.e to e3.t0_2.a.
 */
package app.schedule

class ConstrainStartTop(
    val refs: e3.e_2
) :
    Function1<e3.d_2, Unit> {
    override fun invoke(`$this$constrain`: e3.d_2) {
        e3.t_2.a(`$this$constrain`.d, refs.d, 0.0f, 6)
        e3.t_2.a(`$this$constrain`.f, refs.f, 0.0f, 6)
        e3.t0_2.a(`$this$constrain`.c, refs.e, 0.0f, 6)
        e3.t0_2.a(`$this$constrain`.e, `$this$constrain`.b.e, 0.0f, 6)
    }
}
