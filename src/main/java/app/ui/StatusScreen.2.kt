package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.prireza.BubbleUi
import app.prireza.UIBubbleViewModel
import app.prireza.rememberBubbleState
import app.theme.lazyColorScheme
import app.ui.components2.PanelScreen
import app.utils.stripHtml
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.zIndex

@Composable
fun StatusScreen(
    viewModel: SaveViewState,
    listener: StatusViewListener,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {

    // Height reported by the bottom bar
    val bottomBarHeight = remember { mutableStateOf(0) }

    SheetSurface {
        PanelScreen(
            title = viewModel.title,
            leadingIcon = { StatusNavigationIcon(listener) },
            containerColor = lazyColorScheme.current.background.secondary.color,
            content = { StatusBody(viewModel, content, listener, bottomBarHeight) },
            bottomBar = {
                ComposeStatusContent(
                    text = title,
                    listener = listener,
                    pageState = bottomBarHeight
                )
            },
        )
    }
}

@Composable
fun SaveDialog(listener: StatusViewListener, viewState: SaveViewState, bottomOffset: Int) {
    // bottomOffset arrives in pixels and is converted here so it can be added to dp values.
    val bottomOffsetDp = pxToDp(bottomOffset).dp
    val bubbleMargin = 16.dp
    val bubbleColor = lazyColorScheme.current.background.brand.primary.color
    // With a 100 dp bottom offset, the bubble sits 100 + 16 + 8 = 124 dp above the bottom edge.
    val bubbleOffset = bottomOffsetDp + bubbleMargin + 8.dp
    val bubbleState = rememberBubbleState(bubbleColor, bubbleMargin, 5.dp, 28.dp, null)

    Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {

        // The overlay is given a z-value of 8 and the bubble 9, so the bubble is drawn above the
        // overlay. Its empty onClick keeps taps from reaching the content beneath.
        SaveOverlay(
            modifier = Modifier.fillMaxSize().navigationBarsPadding().zIndex(8.0f),
            onClick = { },
            content = { }
        )

        val title = stringResource(id = R.string.manual_save_title)

        // The formatted resource string has its HTML markup stripped before the bubble displays
        // it.
        val descriptionText = stringResource(
            id = R.string.manual_save_content,
            viewState.onBoardingContentToSaveText
        ).stripHtml()

        val oKText = stringResource(id = R.string.ok_got_it)

        BubbleUi.BubbleInfo(
            modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .align(Alignment.BottomCenter)
                    .offset(y = -bubbleOffset)
                    .zIndex(9.0f),
            state = bubbleState,
            model = UIBubbleViewModel(
                title = title,
                content = descriptionText,
                buttonText = oKText,
                onClick = { listener.onDismiss() }
            )
        )
    }
}
