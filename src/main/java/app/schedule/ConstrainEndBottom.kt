/*
 * Invoked on a receiver, passes its d with its own b.d to e3.t_2.a, and its c and e with refs.c
 * and refs.e to e3.t0_2.a.
 */
package app.schedule

class ConstrainEndBottom(
    val refs: e3.e_2
) : Function1<e3.d_2, Unit> {

    override fun invoke(`$this$constrain`: e3.d_2) {
        e3.t_2.a(`$this$constrain`.d, `$this$constrain`.b.d, 0.0f, 6)
        e3.t0_2.a(`$this$constrain`.c, refs.c, 0.0f, 6)
        e3.t0_2.a(`$this$constrain`.e, refs.e, 0.0f, 6)
    }
}
