/*
 * Embeds a classic Android view in Compose, where RememberedView builds a FrameHostView through
 * ContentViewFactory and passes it to the listener's onHostCreated.
 */
package planner.phone

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.FrameHostView
import app.route.planner.RoutePlannerListener
import app.ui.RememberedView
import com.norvirio.android.R

object UiFrameHost {

    @Composable
    fun hostUiFrame(
        modifier: Modifier = Modifier,
        listener: RoutePlannerListener,
    ) {

        RememberedView(
            ContentViewFactory,
            modifier,
            listener::onHostCreated,
        )
    }

    object ContentViewFactory: (Context) -> View {

        override fun invoke(context: Context): View {

            return FrameHostView(context)
                .apply {
                    // Assigns the app's content id so that the host can be found by that id once
                    // it is attached.
                    id = R.id.content
                }
        }
    }

}
