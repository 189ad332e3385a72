package app.core2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class ReplaceFragmentTransaction(
    private val fragment: Fragment,
    private val containerId: Int
) : Function1<FragmentTransaction, Unit> {
    override fun invoke(transaction: FragmentTransaction) {
        // Adds the fragment without taking out any existing one, so fragments already in the
        // container stay.
        transaction.add(containerId, fragment)
    }
}
