/*
 * Adds a per-row click callback, which gets the row index, to BaseListener.
 */
package app.authmethods

import app.sheet.BaseListener

interface AuthMethodListener:BaseListener {
	fun onItemClick(index:Int)
}
