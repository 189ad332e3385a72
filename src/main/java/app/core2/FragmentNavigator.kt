package app.core2

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Host that runs fragment transactions and looks up fragments on behalf of its content.
 */
interface FragmentNavigator {
    /**
     * All transactions below run against this manager.
     */
    val fragmentManager: FragmentManager

    fun showFragment(fragment: Fragment)

    /**
     * Accepts objects such as AddFragmentTransaction, which implement the operation as a function.
     */
    fun runInTransaction(operation: (FragmentTransaction) -> Unit)

    fun remove(@IdRes containerId: Int)

    /**
     * Returns null when the container holds no fragment.
     */
    fun getFragmentAt(@IdRes containerId: Int): Fragment?

    fun addFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        transition: TransitionAnim? = null,
        addToBackStack: Boolean = false
    )
}
