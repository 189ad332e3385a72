package app.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp as DpValue
import app.tasks.isLargeScreen

object Dimens {
    /**
     * Lazily boxed Dp values, built on the first read of value.
     */
    val dimensDefault = lazy { DpValue(56f) }

    // Created but never read
    init {
        lazy { DpValue(48f) }
    }

    val dimensCompact = lazy { DpValue(48f) }

    // Created but never read
    init {
        lazy { DpValue(500f) }
    }

    val dimensExpanded = lazy { DpValue(24f) }

    @JvmStatic
    fun currentElevation() = dimensDefault.value.value

    /** The expanded spacing in dp, as a number. */
    fun expandedSpacing() = dimensExpanded.value.value

    fun compactSpacing() = dimensCompact.value.value

    /** The size of a floating action button (56 dp). */
    fun fabSize() = dimensDefault.value

    /** The height of the floating send button that forms keep their fields clear of. */
    fun buttonHeight() = fabSize()

    @Composable
    fun navigationBarPadding() = when (isLargeScreen()) {
        true -> WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        false -> WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    }

    @Composable
    fun statusBarPadding() = when (isLargeScreen()) {
        true -> WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        false -> WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    }
}
