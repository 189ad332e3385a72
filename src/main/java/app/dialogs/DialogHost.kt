/*
 * Draws a centred dialog card over a full-screen scrim and shows or hides the card as the state's
 * visibleFlow changes. A tap on the scrim goes to the listener's onClickOutside. With animation
 * enabled, the card slides up from below after a 300 ms delay and slides back down over 300 ms.
 * Otherwise it fades in and out.
 */
package app.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui.BottomSheets
import app.ui.clickableNoRipple
import app.ui.composedModifier
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding

@Composable
fun DialogHost(listener: DialogListener, viewModel: DialogState, dialogUI: @Composable () -> Unit) {
    // Collects the flow as Compose state, so each emitted value recomposes the visibility below.
    val visible = viewModel.visibleFlow.collectAsState()
    BottomSheets.SheetSurface(false, Color.Transparent) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickableNoRipple(listener::onClickOutside)
                .background(ColorSchemeFactory.mainColorScheme.current.overlay.scrim),
            contentAlignment = Alignment.Center,
        ) {
            // Inset padding keeps the card clear of the status bar, navigation bar and keyboard,
            // with a further 24dp margin on every side.
            Box(
                modifier = Modifier.fillMaxWidth(1.0f).statusBarsPadding().navigationBarsPadding().imePadding()
                    .padding(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                val isVisible = visible.value
                // The entry offset is derived from the card's full height. With a 2000 screen
                // height and a 600 card, HalfScreenOffset gives 1000 + 600 = 1600, so the card
                // starts 1600 below its resting place.
                val enter = if (viewModel.isAnimationEnabled) slideInVertically(
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 300,
                    ),
                    initialOffsetY = HalfScreenOffset,
                ) else fadeIn()
                // The exit has no delay, so hiding starts at once and the card slides to the same
                // offset it entered from.
                val exit = if (viewModel.isAnimationEnabled) slideOutVertically(
                    animationSpec = tween(
                        durationMillis = 300,
                    ),
                    targetOffsetY = HalfScreenShift,
                ) else fadeOut()
                // AnimatedVisibility keeps the card composed until the exit animation finishes,
                // then removes it.
                AnimatedVisibility(
                    visible = isVisible,
                    enter = enter,
                    exit = exit,
                ) {
                    // Clip and border share the same 24dp rounded shape, so the border follows the
                    // clipped corners.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(24.dp))
                            .background(viewModel.getBackgroundColor())
                            // consumes clicks so they do not reach the outer dismiss handler
                            .clickableNoRipple(EmptyAction)
                            .composedModifier()
                            .border(
                                1.dp,
                                ColorSchemeFactory.mainColorScheme.current.container.container.border,
                                RoundedCornerShape(24.dp),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        dialogUI()
                    }
                }
            }
        }
    }
}
