/*
 * A function object that approves every sheet value it is given.
 */
package app.ui

object AcceptAllPredicate : Function1<SheetValue, Boolean> {
    override fun invoke(
        value: SheetValue
    ): Boolean {
        return true
    }
}
