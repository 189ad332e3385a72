/*
 * Callbacks for the support screen's support and lost-report chips.
 */
package app.charges

interface SupportActions {
    fun contactSupport()
    fun reportLost()
}
