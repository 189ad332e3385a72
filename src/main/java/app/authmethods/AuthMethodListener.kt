package app.authmethods

import fa.ComposeDialogListener

/**
 * Adds row clicks, by index, to the dialog listener callbacks.
 */
interface AuthMethodListener:ComposeDialogListener {
	fun onItemClick(index:Int)
}
