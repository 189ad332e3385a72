/*
 * Builds a full-size fragment container for a context with a fixed resource id, returning the
 * narrower FragmentContainerView type.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.FragmentContainerView
import app.drawing.ViewUtils
import com.norvirio.android.R

object FragmentContainerFactory : (Context) -> View {
    override fun invoke(context: Context): FragmentContainerView {
        val fc = FragmentContainerView(context)
        // Fragment transactions find their container by id, so every container built here shares
        // this one id.
        fc.id = R.id.fragmentContainer1
        ViewUtils.setFullWidthHeight(fc, LayoutParams.MATCH_PARENT)
        return fc
    }
}
