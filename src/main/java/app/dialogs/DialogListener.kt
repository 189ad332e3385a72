/*
 * Receives taps on the scrim that surrounds the dialog card.
 */
package app.dialogs

interface DialogListener {
    fun onClickOutside()
}
