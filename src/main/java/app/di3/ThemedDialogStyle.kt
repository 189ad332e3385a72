/*
 * Fixed dialog style that is visible, has no animation, and takes its background from the current
 * theme's gray colors.
 */
package app.di3

import androidx.compose.runtime.Composable
import app.theme.lazyColorScheme
import kotlinx.coroutines.flow.MutableStateFlow

class ThemedDialogStyle : ViewModelContract {
    /**
     * Each read returns a new flow that holds true.
     */
    override val visibleFlow get() = MutableStateFlow(true)

    override val isAnimationEnabled = false

    @Composable
    override fun getBackgroundColor() = lazyColorScheme.current.getGray().background
}
