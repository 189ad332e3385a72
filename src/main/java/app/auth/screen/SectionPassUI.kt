/*
 * Draws the pass section: the pass illustration over a bordered card, then an optional status
 * banner, a tappable error message and the auth form, all driven by flows collected from
 * SectionPassViewModel. The measured heights of the column and of the image are written back into
 * state that sizes the card behind them, so the card's size updates after each measurement. The
 * scroll value from the shared StateHolder shrinks the image, and taps on the image count up to
 * open the view model's tooltip. User actions leave through SectionPassListener.
 */
package app.auth.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ResourceIllustration
import app.model.CurrentPassModel
import app.model.DeactivationReason
import app.model.UserPassModel
import app.model2.iconRes
import app.pass.ui.toStatusIcon
import app.theme.lazyColorScheme
import app.ui.ImageContent
import app.ui.clickableRipple
import androidx.compose.runtime.collectAsState
import app.ui.toDp
import app.ui.weightedSize
import app.ui.components.SecondaryActionButton
import app.ui2.Icons
import app.ui2.TextSizes
import app.ui2.Typography
import app.ui.components2.StateHolder
import com.norvirio.android.R

@Composable
fun SectionPassUI(
    columnScroller: StateHolder,
    viewModel: SectionPassViewModel,
    listener: SectionPassListener
) {
    val passState by viewModel.passStateFlow.collectAsState()
    val state by viewModel.uiState.collectAsState()
    // The pass flow is typed with a star projection, so it is cast here; a null value gives no
    // current pass and the plus-circle fallback icon below.
    val passModel = passState as UserPassModel?
    val currentPass = passModel?.pass as? CurrentPassModel
    val icon = passModel?.pass?.iconRes() ?: R.drawable.auth_ic_plus_circle
    // Null whenever the pass is not a CurrentPassModel, which leaves the error text clickable.
    val reason = currentPass?.deactivationReason
    val errorMessage by viewModel.errorMessage.collectAsState()
    val banner by viewModel.bannerFlow.collectAsState()

    val imageHeight = remember { mutableIntStateOf(0) }
    val authHeight = remember { mutableIntStateOf(0) }
    val animationCount = remember { mutableIntStateOf(0) }
    // Keyed on the measured image height, so the value is rebuilt each time that height changes;
    // for example, an image 500 px tall gives an offset of 200.
    val animationHeight = remember(authHeight.intValue) {
        mutableStateOf(authHeight.intValue * 0.4)
    }

    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()

    Box(modifier = Modifier.fillMaxWidth().padding(top = 36.dp)) {
        // The card starts 40% of the way down the image, and its spacer stretches it to the
        // column's bottom, because the offset plus the spacer height equal the measured column
        // height.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(top = animationHeight.value.toDp()),
            shape = Icons.iconSmall(),
            color = lazyColorScheme.current.getContainer().card.background.color,
            border = BorderStroke(1.dp, lazyColorScheme.current.getGray().border),
            content = {
                Spacer(
                    modifier = Modifier.height(
                        imageHeight.intValue.toDouble().toDp() - animationHeight.value.toDp()
                    )
                )
            }
        )
        Column(
            modifier = Modifier.fillMaxWidth(1f).onGloballyPositioned {
                // Despite its name, this records the whole column's height, not just the image.
                imageHeight.intValue = it.size.height
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier.pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            // Repeated taps on the pass image reveal the tooltip
                            if (animationCount.value == 5) {
                                // The counter runs from 0 to 5, so from a fresh start the sixth
                                // tap shows the tooltip and restarts the count.
                                animationCount.value = 0
                                viewModel.tooltipState.visible.value = true
                            } else {
                                animationCount.value += 1
                            }
                        }
                    )
                }.fillMaxWidth(0.66666f).weightedSize(1024f, 670f).onGloballyPositioned { authHeight.intValue = it.size.height }
                    .graphicsLayer {
                        // Shrinks the image while the column scrolls, down to half its size
                        val scaleFactor = (1f - (columnScroller.state.value / (
                            screenHeight / 10
                            ) * 0.2f)).coerceAtLeast(0f).coerceAtMost(1f)
                        // With an 800 dp screen the divisor is 80, so a scroll value of 100 gives
                        // 1 − 1.25 × 0.2 = 0.75; at 200 and beyond, the floor of 0.5 holds.
                        scaleX = scaleFactor.coerceAtLeast(0.5f)
                        scaleY = scaleFactor.coerceAtLeast(0.5f)
                        // Scaling about the bottom centre keeps the image's lower edge in place
                        // while it shrinks.
                        transformOrigin = TransformOrigin(0.5f, 1f)
                    },
                shape = Icons.iconSmall(),
                content = {
                    ImageContent(
                        modifier = Modifier.fillMaxWidth(),
                        image = ResourceIllustration(icon)
                    )
                }
            )

            banner?.let {
                // The banner is mapped through toStatusIcon and shown as a secondary action button
                // only while bannerFlow holds a value.
                SecondaryActionButton(
                    modifier = Modifier.padding(
                        horizontal = 16.dp
                    ).padding(top = 16.dp),
                    viewModel = it.toStatusIcon()
                )
            }

            errorMessage?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(
                        horizontal = 8.dp
                    ).padding(top = 8.dp).clickableRipple(onClick = {
                        if (reason != DeactivationReason.NeverActivated) {
                            // Sends the error text itself as input, except for passes that were
                            // never activated; with no current pass the reason is null and clicks
                            // go through.
                            listener.onInputChanged(it)
                        }
                    }),
                    style = TextStyle(
                        fontSize = TextSizes.textSize15,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Typography.interFamily
                    ).copy(color = lazyColorScheme.current.getGray().text)
                )
            }

            // The auth form appears only once uiState is non-null; until then a 16 dp spacer keeps
            // the bottom gap.
            state?.let {
                AuthScreen(
                    modifier = Modifier.padding(horizontal = 16.dp)
                        .padding(
                            top = 16.dp,
                            bottom = 16.dp
                        ),
                    viewModel,
                    listener
                )
            } ?: run {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
