/*
 * Embeds a FragmentContainerView in a Compose sheet so that fragments can be shown inside this
 * Compose screen. The view is built in onCreate, fills the sheet over a light gray background, and
 * is handed to the listener through onUpdate.
 */
package app.fragmentcontainer

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.fragment.app.FragmentContainerView
import app.drawing.setFullWidthHeight
import app.theme.ColorSchemeFactory
import app.ui.RememberedView
import app.ui.SheetSurface
import com.norvirio.android.R

@Composable
fun showFragmentContainer(listener: FragmentContainerListener) {
    SheetSurface {
        RememberedView(
            onCreate = {
                FragmentContainerView(this).apply {
                    // Fragment transactions find their container by view id, so this fixed id is
                    // what callers must target when they add fragments here.
                    id = R.id.fragmentContainer1
                    setFullWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .background(ColorSchemeFactory.current.gray.light, RectangleShape),
            onUpdate = listener::onFragmentContainerCreated,
        )
    }
}
