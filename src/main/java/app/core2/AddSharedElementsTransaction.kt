/*
 * Swaps the fragment in a container within a fragment transaction, first applying optional
 * animations and optional shared-element pairs. This is the transaction that
 * FragmentNavigator.showFragment builds and hands to runInTransaction.
 */
package app.core2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * Replaces the fragment in [containerId], registering each of [sharedElements] under its own transition name.
 */
class AddSharedElementsTransaction(
    private val containerId: Int,
    private val fragment: Fragment,
    private val transition: TransitionAnim?,
    private val sharedElements: List<View>?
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
        // A null list means no shared-element transition is set up.
        if (sharedElements != null) {
            for (view in sharedElements) {
                // Each view is paired with its own transition name, so the incoming fragment must
                // give its matching view that same name.
                transaction.addSharedElement(view, view.transitionName)
            }
        }
        // No back-stack entry is added here, so this replacement cannot be popped back.
        transaction.replace(containerId, fragment)
    }
}
