/*
 * Hosts one child fragment, tracked through currentFragment in the activity-scoped view model, and
 * closes it on a CloseChildEvent or when the host asks whether this container can close. Both
 * paths remove the child, clear the reference, then pop the back stack.
 */
package plus.fragment

import app.di5.ModuleLoader
import app.dialogs.FragmentHost
import app.route.planner.RoutePlannerFragment
import app.util.helpers.collectForViewModel
import container.ContainerFragment
import container.Dismissible
import events.CloseChildEvent
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PlusFragment : ContainerFragment(), Dismissible {

    override val presenter: PlusFragmentViewModel by activityViewModel()

    override fun getViewModel(): PlusFragmentViewModel = presenter

    override fun onInitViews() {
        ModuleLoader.initialize()
    }

    override fun onBindData() {
        super.onBindData()
        collectForViewModel(CloseChildEvent::class) {
            presenter.currentFragment?.let { removeFragment(it) }
            presenter.currentFragment = null
            popBackStackSafely()
        }
    }

    /**
     * Returns false only when no child is open; a Dismissible child that agrees to close makes
     * this return true without the removal below.
     */
    override fun canClose(): Boolean {
        (presenter.currentFragment as? RoutePlannerFragment)?.presenter?.let {
            it.routeMapVM?.clearCurrent()
        }

        (presenter.currentFragment as? Dismissible)?.let { if (it.canClose()) return true }

        if (presenter.currentFragment != null) {
            presenter.currentFragment?.let { removeFragment(it) }
            presenter.currentFragment = null
            popBackStackSafely()
            return true
        }
        return false
    }

}
