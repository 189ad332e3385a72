/*
 * Contract for a host that runs fragment transactions for its content. showFragment is the only
 * default method: it wraps its arguments in an AddSharedElementsTransaction and passes that to
 * runInTransaction. The implementer supplies every other member.
 */
package app.core2

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Host that runs fragment transactions and looks up fragments on behalf of its content.
 */
interface FragmentNavigator {
    /**
     * Nullable, so callers must handle a host that has no fragment manager.
     */
    fun fragmentManager(): FragmentManager?

    fun showFragment(@IdRes containerViewId: Int, fragment: Fragment, transition: TransitionAnim?, sharedElements: List<View>?) =
        runInTransaction(AddSharedElementsTransaction(containerViewId, fragment, transition, sharedElements))

    /**
     * A Function1 over FragmentTransaction, such as the transaction classes here, can be passed
     * directly as this receiver lambda.
     */
    fun runInTransaction(operation: FragmentTransaction.() -> Unit)

    fun remove(@IdRes containerId: Int)

    fun fragmentAt(@IdRes containerId: Int): Fragment?

    fun addFragment(
        @IdRes containerId: Int,
        fragment: Fragment,
        transition: TransitionAnim? = null,
        addToBackStack: Boolean = false
    )
}
