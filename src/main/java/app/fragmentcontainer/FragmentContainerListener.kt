package app.fragmentcontainer

import androidx.fragment.app.FragmentContainerView

/**
 * Notified once the [androidx.fragment.app.FragmentContainerView] of the
 * fragment container screen has been created.
 */
interface FragmentContainerListener {
    fun onFragmentContainerCreated(view: FragmentContainerView)
}
