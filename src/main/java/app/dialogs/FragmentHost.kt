/*
 * Adds fragment helpers on top of FragmentNavigator for hosts such as BaseActivity, building
 * everything on fragmentManager(), fragmentAt() and runInTransaction().
 */
package app.dialogs

import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.core2.FragmentNavigator
import app.core2.ResourceAccess
import app.extensions.logThrowable

interface FragmentHost : FragmentNavigator, ResourceAccess {
    fun lifecycleOwner(): LifecycleOwner
    fun composeContent(): @Composable () -> Unit
    fun presenter(): Presenter
    fun activity(): BaseActivity

    /**
     * Returns 0 when no fragment manager is available.
     */
    fun getFragmentCount(): Int {
        return fragmentManager()?.backStackEntryCount ?: 0
    }

    fun replaceFragment(
        fragment: Fragment,
        @IdRes containerViewId: Int
    ) {
        // Removal and addition run as two separate transactions; the new fragment is added without
        // a tag.
        remove(containerViewId)
        runInTransaction { add(containerViewId, fragment, null as String?) }
    }

    /**
     * Errors from lookup or removal are logged, not thrown, so replaceFragment still goes on to
     * the add.
     */
    override fun remove(containerViewId: Int) {
        runCatching {
            fragmentAt(containerViewId)?.let { removeFragment(it) }
        }.onFailure { logThrowable(it) }
    }

    fun removeFragment(fragment: Fragment) {
        runCatching {
            runInTransaction { remove(fragment) }
        }.onFailure { logThrowable(it) }
    }
}
