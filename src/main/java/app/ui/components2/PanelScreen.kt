/*
 * Lays out a panel screen as a scaffold inside a pop-up host. The scaffold has a top bar that
 * collapses while the content scrolls, an optional bottom bar, a floating button at the end and a
 * background colour from the theme. The top bar gets the title, icon, actions, arrangements, style
 * and a state collected from the expanded flow. On a compact top bar, the title and actions
 * default to centred with the NONE style; otherwise they default to start-aligned with DEFAULT.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.header3.PopUpHost
import app.header3.PopUpState
import app.platform.isCompactTopBar
import app.theme.LocalColorScheme
import app.ui.collectAsMutableState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The opt-in is required for the experimental Material 3 scroll behaviour taken from
 * TopAppBarDefaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PanelScreen(
    modifier: Modifier = Modifier,
    title: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    containerColor: Color = LocalColorScheme.current.surfaces.screen.background,
    titleArrangement: Arrangement.Horizontal = if (isCompactTopBar()) Arrangement.Center else Arrangement.Start,
    actionsArrangement: Arrangement.Horizontal = if (isCompactTopBar()) Arrangement.Center else Arrangement.Start,
    content: @Composable (PaddingValues) -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
    floatingActionButton: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
    popUpState: PopUpState = PopUpState(),
    popUpContent: @Composable () -> Unit = {},
    topBarStyle: TopBarStyle =
        when (isCompactTopBar()) {
            true -> TopBarStyle.NONE
            false -> TopBarStyle.DEFAULT
        },
    expanded: MutableStateFlow<Boolean> = MutableStateFlow(false),
    dismissable: Boolean = true,
) {
    val expandedState = collectAsMutableState(expanded)
    // The top bar and the scaffold's nestedScroll share this behaviour, so the content's scroll
    // deltas drive the bar. The bar collapses as the content scrolls up and expands again only
    // once the content is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // The pop-up state and content go to the host that encloses the whole scaffold.
    PopUpHost(popUpState, popUpContent) {
        // A null bottomBar leaves the bottom slot empty. The content lambda receives the
        // scaffold's padding so it can stay clear of the bars.
        Scaffold(
            modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                PanelTopBar(
                    topBarStyle,
                    leadingIcon,
                    title,
                    scrollBehavior,
                    titleArrangement,
                    actionsArrangement,
                    containerColor,
                    dismissable,
                    actions,
                    expandedState,
                )
            },
            bottomBar = { bottomBar?.invoke() },
            floatingActionButton = floatingActionButton,
            floatingActionButtonPosition = FabPosition.End,
            backgroundColor = containerColor,
            content = { padding -> content(padding) },
        )
    }
}
