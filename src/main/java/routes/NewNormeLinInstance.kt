package routes

import app.normelin.NormeLinFragment

/**
 * Builds a new NormeLinFragment on each call.
 */
object NewNormeLinInstance : () -> NormeLinFragment {
    override fun invoke() = NormeLinFragment()
}
