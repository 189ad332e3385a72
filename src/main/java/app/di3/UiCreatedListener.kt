/*
 * Dialog listener that also receives the fragment container once it is created.
 */
package app.di3

import androidx.fragment.app.FragmentContainerView
import app.dialogs.DialogListener

interface UiCreatedListener : DialogListener {
    fun onUICreated(ui: FragmentContainerView)
}
