/*
 * Callbacks the consent popup raises for accept, cancel, switch toggles and link taps.
 */
package app.consent

interface ConsentListener {
    fun onAccept()
    fun onCancel()
    fun onCheckedChange(index: Int, isChecked: Boolean)
    fun onLinkClick(index: Int)
}
