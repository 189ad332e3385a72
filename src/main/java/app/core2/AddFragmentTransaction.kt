/*
 * Adds one fragment to a container within a fragment transaction, optionally applying the given
 * animations and a back-stack entry first. The fragment's class name serves as both the back-stack
 * entry name and the fragment tag.
 */
package app.core2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class AddFragmentTransaction(
    private val containerId: Int,
    private val fragment: Fragment,
    private val transition: TransitionAnim?,
    private val addToBackStack: Boolean
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        if (transition != null) {
            transaction.setCustomAnimations(
                transition.enterAnim,
                transition.popEnterAnim,
                transition.popExitAnim,
                transition.exitAnim
            )
        }
        if (addToBackStack) {
            // Every fragment of the same class gets the same back-stack entry name.
            transaction.addToBackStack(fragment.javaClass.name)
        }
        // Tagging by class name means a later lookup by that tag finds a fragment of this class.
        transaction.add(containerId, fragment, fragment.javaClass.name)
    }
}
