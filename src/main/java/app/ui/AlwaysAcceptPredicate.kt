/*
 * A predicate over sheet values that returns true for every input.
 */
package app.ui

object AlwaysAcceptPredicate : Function1<SheetValue, Boolean> {
    override fun invoke(value: SheetValue): Boolean = true
}
