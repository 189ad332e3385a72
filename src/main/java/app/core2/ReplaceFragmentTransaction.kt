package app.core2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class ReplaceFragmentTransaction(
    private val fragment: Fragment,
    private val containerId: Int
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        // Replaces the fragments already in the container with this fragment.
        transaction.replace(containerId, fragment)
    }
}
