/*
 * Hosts one child fragment chosen by its presenter. The compose content sets up a fragment
 * container, and once that container's view exists, the presenter's current fragment is placed in
 * it.
 */
package container

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentContainerView
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.fragmentcontainer.FragmentContainerListener
import app.fragmentcontainer.showFragmentContainer

/** A screen that shows one child fragment at a time in its container: the presenter's currentFragment. */
abstract class ContainerFragment : BaseBottomSheetFragment(), FragmentContainerListener {
    abstract val presenter: ContainerFragmentBase

    /**
     * presenter() answers with this, while the container callback reads presenter.
     */
    abstract fun getViewModel(): ContainerFragmentBase

    override fun presenter(): Presenter = getViewModel()

    override fun composeContent(): @Composable () -> Unit = { showFragmentContainer(this) }

    override fun onFragmentContainerCreated(view: FragmentContainerView) {
        // Replaces only when a fragment is set and it is not, by identity, what fragmentAt returns
        // for the container's id, so the same fragment is not swapped in again.
        presenter.currentFragment?.takeIf { fragmentAt(view.id) !== it }?.let { replaceFragment(it, view.id) }
    }
}
