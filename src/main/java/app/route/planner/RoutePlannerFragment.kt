package app.route.planner

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentContainerView
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.fragmentcontainer.FragmentContainerListener
import app.fragmentcontainer.showFragmentContainer
import app.route.navigation.RoutePlannerScreenProviderFactory
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The route planner inside a container screen (the home Route tab): it hosts the planner's form
 * (RoutePlanFragment), whose "Let's go" opens the planner map; its presenter is shared with the activity.
 */
class RoutePlannerFragment : BaseBottomSheetFragment(), FragmentContainerListener {
    val presenter: RouteMapContainerViewModel by activityViewModel()

    override fun presenter(): Presenter = presenter

    override fun composeContent(): @Composable () -> Unit = { showFragmentContainer(this) }

    override fun onFragmentContainerCreated(view: FragmentContainerView) {
        if (fragmentAt(view.id) == null) replaceFragment(RoutePlannerScreenProviderFactory(), view.id)
    }
}
