/*
 * Draws the Let's Go floating action button, tagged for tests and padded by 16dp. On each
 * composition it chooses one color from the loading state: the theme's state primary while
 * loading, otherwise content accent. That color goes to the background provider and, through
 * CachedColorLambda, to the border. The content color comes from the loading state itself. Clicks
 * are forwarded to listener.onFabClick.
 */
package app.routeplanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.semantics.testTag as withTestTag
import app.theme.LocalColorScheme
import app.ui.components3.FloatingActionButtonViewModel as ButtonConfig
import app.ui.compose.floatingActionButtonWithState
import androidx.compose.foundation.layout.padding
import text.FormatText
import com.norvirio.android.R

/**
 *  Extracted composable lambda for the "Let's Go" floating action button.
 *  Reads `loading` state to determine color, and triggers `onFabClick`.
 */
class LetsGoButtonContent(
    private val listener: RoutePlanListener,
    private val loading: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading loading.value subscribes this composable to the state, so a change recomposes it
        // and recolors the button.
        val color = if (loading.value) LocalColorScheme.current.state.primary
        else LocalColorScheme.current.content.accent
        floatingActionButtonWithState(
            modifier = Modifier.withTestTag("plnP-letsgoBTN").padding(16.dp),
            state = ButtonConfig(
                icon = null,
                backgroundColor = { ColorProvider(color)() },
                contentColor = { ToggleColorProvider(loading)() },
                borderColor = { CachedColorLambda(color)(currentComposer, 0) },
                badge = null,
                label = FormatText(R.string.generic_lets_go)
            ),
            onClick = OnFabClickReference(listener)
        )
    }
}
