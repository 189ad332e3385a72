/*
 * View callback that casts the created View to FragmentContainerView and hands it to the listener.
 */
package app.di3

import android.view.View
import androidx.fragment.app.FragmentContainerView

internal class UiCreatedAdapter(
    val receiver: UiCreatedListener,
) : (View) -> Unit {
    override fun invoke(view: View) = receiver.onUICreated(view as FragmentContainerView)
}
