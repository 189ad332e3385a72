/*
 * Passes each created FragmentContainerView to HomeScreenView.onFragmentContainerCreated, so the
 * callback can be handed around as a plain function.
 */
package app.home

import androidx.fragment.app.FragmentContainerView

class FragmentContainerCallback(private val screen: HomeScreenView) : (FragmentContainerView) -> Unit {
    override fun invoke(view: FragmentContainerView) {
        screen.onFragmentContainerCreated(view)
    }
}
