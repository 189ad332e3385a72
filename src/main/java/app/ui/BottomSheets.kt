/*
 * Shows content in a bottom sheet drawn over a scrim, on a themed surface that picks dark or light
 * colours and can cap its width on large screens. BottomSheetOverlay builds the sheet's view model
 * with two anchors and wraps it in SheetSurface. The BottomSheets object forwards to these
 * top-level functions. Its invoke nests a second SheetSurface in the sheet's container colour
 * inside the overlay's transparent one.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import utils.ScreenUtils
import app.session.RemoteConfig
import app.tasks.isLargeScreen
import app.theme.AppTheme
import app.theme.LocalAppTheme
import app.theme.isDarkTheme
import app.ui2.Dimens
import bottomsheet.BottomSheetUI
import app.ui.components3.SimpleBottomSheetViewModel

/**
 * Hidden sits at offset 0. Expanded sits at the screen height minus dpToPx of the expanded spacing
 * plus 16; for example, a 2000 px screen with a 200 px result gives 1800.
 */
@Composable
fun BottomSheetOverlay(
    modifier: Modifier = Modifier,
    state: RatingState = rememberRatingState(SheetValue.Expanded),
    header: @Composable (() -> Unit)? = null,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    clickOutsideHides: Boolean = true,
    overlayColor: Color = LocalAppTheme.current.colors.sheet.scrim.color,
    onDismissed: () -> Unit,
    content: @Composable () -> Unit
) {
    // Scope tied to this composition, handed together with the state to the outside-tap action.
    val scope = rememberCoroutineScope()
    SheetSurface(darkTheme = false, color = Color.Transparent, sheetVisible = false) {
        val hidden = SheetValue.Hidden
        val screenHeight = ScreenUtils.getScreenHeight()
        // With clickOutsideHides false, no outside-tap handler is passed. The dismiss listener is
        // remembered per onDismissed, so a new one is made only when that callback changes.
        BottomSheetUI(
            modifier = modifier,
            viewModel = SimpleBottomSheetViewModel(
                state = state,
                overlayColor = { overlayColor },
                anchors = mapOf(
                    hidden to 0f,
                    SheetValue.Expanded to screenHeight - dpToPx(Dimens.expandedSpacing() + 16)
                ),
                onClickOutside = if (!clickOutsideHides) null else LaunchHideSheetAction(scope, state),
                onUpdate = remember(onDismissed) { HiddenStateListener(onDismissed) },
                floatingActionButton = header,
                floatingActionButtonPosition = floatingActionButtonPosition,
                content = content
            )
        )
    }
}

@Composable
fun SheetSurface(darkTheme: Boolean = true, color: Color? = null, sheetVisible: Boolean = false, content: @Composable () -> Unit) {
    val features = collectState(RemoteConfig.configLazy)
    // The darkTheme parameter never reaches AppTheme; it only gates the width cap below.
    AppTheme(
        isDarkTheme = when (sheetVisible) {
            // A visible sheet forces dark. Otherwise dark needs both the remote flag and
            // isDarkTheme(), so a disabled flag keeps the surface light.
            false -> features.value.darkModeAvailable && isDarkTheme()
            else -> true
        },
        backgroundColor = color,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // On large screens the content width is capped instead of filling the screen
                Box(
                    modifier = if (isLargeScreen() && darkTheme) Modifier.widthIn(max = 500.dp) else Modifier.fillMaxWidth(1.0f),
                    content = { content() }
                )
            }
        }
    )
}

/** The sheet surface, called as BottomSheets.SheetSurface { ... }. */
object BottomSheets {
    /**
     * Forwards unchanged to the top-level SheetSurface.
     */
    @Composable
    fun SheetSurface(darkTheme: Boolean = true, color: Color? = null, sheetVisible: Boolean = false, content: @Composable () -> Unit) =
        app.ui.SheetSurface(darkTheme, color, sheetVisible, content)

    /** A sheet in [containerColor] over the overlay, on [sheetState]; a dismissible one hides on a tap outside. */
    @Composable
    operator fun invoke(sheetState: RatingState, dismissible: Boolean, containerColor: Color, onDismissRequest: () -> Unit, content: @Composable () -> Unit) =
        BottomSheetOverlay(state = sheetState, clickOutsideHides = dismissible, onDismissed = onDismissRequest) {
            // With darkTheme false, this inner surface always fills the width, even on large
            // screens.
            app.ui.SheetSurface(darkTheme = false, color = containerColor, content = content)
        }

    /** The sheet surface on [overrideBackgroundColor], as the onboarding draws it. */
    @Composable
    fun SheetSurface(overrideBackgroundColor: Color?, content: @Composable () -> Unit) =
        app.ui.SheetSurface(color = overrideBackgroundColor, content = content)
}
