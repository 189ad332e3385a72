/*
 * Builds a new EmptyPassFragment on each call.
 */
package routes

import emptypass.EmptyPassFragment

object NewEmptyPassInstance : () -> EmptyPassFragment {
    override fun invoke() = EmptyPassFragment()
}
