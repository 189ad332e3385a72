/*
 * Forwards an input change only when the value is an Int. Null and other Number types are dropped.
 */
package app.filter.ui

import app.route.InputRoute

class IntValueCallback(private val callback: (Int)-> Unit) : InputRoute.InputListener {
    override fun onInputChanged(value: Number?) {
        (value as? Int)?.let {
            callback(it)
        }
    }
}
