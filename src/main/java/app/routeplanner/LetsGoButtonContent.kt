package app.routeplanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.di2.withTestTag
import app.theme.LocalColorScheme
import app.ui.button.ButtonConfig
import app.ui.compose.floatingActionButtonWithState
import app.ui.layout.edgePadding
import text.FormatText
import com.norvirio.android.R

/**
 *  Extracted composable lambda for the "Let's Go" floating action button.
 *  Reads `loading` state to determine color, and triggers `onFabClick`.
 */
class LetsGoButtonContent(
    private val listener: RoutePlanListener,
    private val loading: State<Boolean>
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, p1: Int) {
        // Color is chosen from loading on each invocation; reading LocalColorScheme.current
        // requires a composition.
        val color = if (loading.value) LocalColorScheme.current.state.primary
        else LocalColorScheme.current.content.accent
        // Color and whenFn both get the same value, so they stay consistent for this pass; the
        // toggle still sees live loading.
        floatingActionButtonWithState(
            modifier = Modifier.withTestTag("plnP-letsgoBTN").edgePadding(),
            config = ButtonConfig(
                icon = null,
                color = ColorProvider(color),
                toggle = ToggleColorProvider(loading),
                whenFn = CachedColorLambda(color),
                label = FormatText(R.string.generic_lets_go)
            ),
            onClick = OnFabClickReference(listener)
        )
    }
}
