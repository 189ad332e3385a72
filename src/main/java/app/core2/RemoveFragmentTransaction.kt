/*
 * Removes one given fragment within a transaction, setting no animation or back-stack entry.
 */
package app.core2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class RemoveFragmentTransaction(
    private val fragment: Fragment
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(fragment)
    }
}
