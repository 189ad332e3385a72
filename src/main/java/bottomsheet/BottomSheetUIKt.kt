/*
 * Draws a bottom sheet above an optional tappable scrim and picks the sheet layout by the view
 * model's concrete type. Later changes of the sheet's current value are passed to the view model's
 * update callback. The sheet slides in once after the first composition, and the floating action
 * button fades in after it. A fraction derived from the sheet state sets the alpha of both the
 * scrim and the button row.
 */
package bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import bottomsheet.EnterOffsetLambda.Companion.ENTER_OFFSET
import bottomsheet.ExitOffsetLambda.Companion.EXIT_OFFSET

import app.theme.ColorSchemeFactory
import app.ui.SheetValue as ModalBottomSheetValue
import app.ui.clickableNoRipple
import app.ui.composedModifier
import app.ui.components3.BottomSheetViewModel
import app.ui.components3.MultipleBottomSheetViewModel
import app.ui.components3.SimpleBottomSheetViewModel

import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetUI(modifier: Modifier = Modifier, viewModel: BottomSheetViewModel) {
    val state = viewModel.state

//region block update
    LaunchedEffect(state) {
        // Restarts whenever the state object is replaced; distinctUntilChanged keeps a value equal
        // to the previous one from being reported.
        snapshotFlow { viewModel.state.currentValue }.distinctUntilChanged()
            // the initial value is not reported
            .drop(1)
            .collect { sheetValue ->
                viewModel.onUpdate?.invoke(sheetValue)
            }
    }
//endregion

//region animated visible

    val sheetVisible = remember {
        // Starts false and is set true only after the first composition, so AnimatedVisibility
        // sees a false-to-true change and plays the slide; starting at true would show the sheet
        // without it.
        mutableStateOf(false)
    }

    LaunchedEffect(true) {
        sheetVisible.value = true
    }

    //endregion
    val fraction = runCatching {
        // With direction 0 the value comes only from the current state: 0 for Hidden or Expanded,
        // 1 for the partial states. With -1 the progress fraction is used as is, and any other
        // direction uses its complement, so a progress of 0.3 gives 0.3 or 0.7.
        when (state.direction) {
            0f -> when (state.currentValue) {
                ModalBottomSheetValue.Hidden, ModalBottomSheetValue.Expanded -> 0f
                ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.PartiallyExpanded, ModalBottomSheetValue.Collapsed -> 1f
            }

            -1f -> state.progress.fraction
            else -> 1 - state.progress.fraction
        }
    }.onFailure {
        // If reading direction or progress throws, the error is printed and the state-based choice
        // below is used, so fraction is then 0 or 1.
        it.printStackTrace()
    }
        .getOrNull()
        ?: when (state.currentValue) {
            ModalBottomSheetValue.Hidden, ModalBottomSheetValue.Expanded -> 0f
            ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.PartiallyExpanded, ModalBottomSheetValue.Collapsed -> 1f
        }
    // The 1.25 factor reaches full opacity before the fraction does: 0.4 gives alpha 0.5, and
    // anything from 0.8 up is clamped to 1.
    val scrimModifier = Modifier
        .alpha((fraction * 1.25f).coerceAtMost(1f))

    // The scrim comes first so the sheet lies on top of it; it is drawn only when header is
    // non-null, fills the box, uses the lambda's color or transparent, and sends taps to
    // onClickOutside without a ripple.
    Box(
        contentAlignment = Alignment.BottomCenter,
    ) {
        //scrim
        viewModel.header?.let { overlayColor ->
            Surface(
                modifier = scrimModifier.fillMaxSize().clickableNoRipple { viewModel.onClickOutside?.invoke() },
                color = overlayColor() ?: Color.Transparent,
                content = SheetDefaults.sheetContent
            )
        }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Slides the sheet in from a full-height offset below over 200 ms with no delay, and
            // out the same way.
            AnimatedVisibility(
                visible = sheetVisible.value,
                enter = slideIn(tween(200, 0), ENTER_OFFSET),
                exit = slideOut(tween(200, 0), EXIT_OFFSET),
            ) {

                // Each branch builds a fresh view model from the received one before passing it
                // on; a view model of any other type draws no sheet.
                when (viewModel) {
                    is MultipleBottomSheetViewModel -> {
                        MultipleSheetUI(
                            modifier = Modifier.composedModifier(),
                            viewModel = MultipleBottomSheetViewModel(
                                viewModel.state,
                                viewModel.backgroundColor,
                                viewModel.anchors,
                                viewModel.onClickOutside,
                                viewModel.onUpdate,
                                viewModel.floatingActionButton,
                                viewModel.floatingActionButtonPosition,
                                viewModel.pagerCurrentPage,
                                viewModel.onSwipe,
                                viewModel.content.map {
                                    // Each page's content is wrapped in a size-animating surface
                                    // with the theme's surface color, and the drag handle comes
                                    // after the content so it draws over its top center.
                                    @Composable {
                                        Surface(
                                            modifier = Modifier.animateContentSize(),
                                            color = ColorSchemeFactory.lazyColorScheme.current.container.surface.color,
                                            content = {
                                                Box(contentAlignment = Alignment.TopCenter) {
                                                    it()
                                                    DragHandle()
                                                }
                                            })
                                    }
                                }
                            )
                        )
                    }

                    is SimpleBottomSheetViewModel -> {
                        // The final lambda draws SheetSurface2 with the received view model.
                        SheetHost(
                            modifier = Modifier.composedModifier(),
                            viewModel = SimpleBottomSheetViewModel(
                                viewModel.state,
                                viewModel.overlayColor,
                                viewModel.backgroundColor,
                                viewModel.anchors,
                                viewModel.onClickOutside,
                                viewModel.onUpdate,
                                viewModel.floatingActionButton,
                                viewModel.floatingActionButtonPosition,
                                { SheetSurface2(viewModel) }
                            )
                        )
                    }

                    else -> Unit
                }

            }

            viewModel.floatingActionButton?.apply {
                // The button fades in from 0 after a 300 ms delay, once the 200 ms slide has
                // ended. Its row shares the scrim alpha, so it follows the same fraction.
                AnimatedVisibility(
                    visible = sheetVisible.value,
                    enter = fadeIn(tween(200, 300), 0f),
                    exit = fadeOut(tween(200, 100)),
                ) {
                    Row(
                        modifier = scrimModifier.padding(bottom = 16.dp),
                        horizontalArrangement = when (viewModel.floatingActionButtonPosition) {
                            // Only Center and End are mapped; any other position falls back to
                            // centered.
                            FabPosition.Center -> Arrangement.Center
                            FabPosition.End -> Arrangement.End
                            else -> Arrangement.Center
                        },
                    ) {
                        this@apply()
                    }
                }
            }
        }
    }
}
