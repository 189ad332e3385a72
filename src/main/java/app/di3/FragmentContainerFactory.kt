/*
 * Context extension that creates a FragmentContainerView with a fixed id, so a fragment can later
 * be placed into it by that id.
 */
package app.di3

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import app.drawing.ViewUtils
import com.norvirio.android.R

val FragmentContainerFactory: Context.() -> FragmentContainerView = {
    FragmentContainerView(this).apply {
        id = R.id.fragmentContainer1
        ViewUtils.setFullWidthHeight(this, -1)
    }
}
