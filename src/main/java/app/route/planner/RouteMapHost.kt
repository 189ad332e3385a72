package app.route.planner

import androidx.fragment.app.FragmentContainerView
import app.dialogs.FragmentHost
import app.fragmentcontainer.FragmentContainerListener
import app.planner.SheetController

/** The route map screen: it fills the container that its content shows and closes its open states on back. */
interface RouteMapHost : SheetController, FragmentContainerListener {
    val dialogHost: FragmentHost

    fun setupFragment(fragmentContainer: FragmentContainerView)

    fun navigateBack()

    override fun onFragmentContainerCreated(view: FragmentContainerView) = setupFragment(view)

    override fun onSubmitted() = navigateBack()
}
