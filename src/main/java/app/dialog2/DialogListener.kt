/*
 * Callbacks a dialog calls when its first or second button is clicked.
 */
package app.dialog2

interface DialogListener {
    fun onButton1()
    fun onButton2()
}
