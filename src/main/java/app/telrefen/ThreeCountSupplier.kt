/*
 * Page-count supplier whose invoke always returns three, so the pager has exactly three pages.
 */
package app.telrefen

internal object ThreeCountSupplier : () -> Int {
    override fun invoke(): Int = 3
}
