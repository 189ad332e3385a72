package routes

import app.lanrilia.LanriLiaFragment

/**
 * Builds a new LanriLiaFragment on each call.
 */
object NewLanriLiaInstance : () -> LanriLiaFragment {
    override fun invoke() = LanriLiaFragment()
}
