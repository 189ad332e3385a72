/*
 * Builds a new PassFragment on each call.
 */
package routes

import app.pass.menu.PassFragment

object NewPassInstance : () -> PassFragment {
    override fun invoke() = PassFragment()
}
