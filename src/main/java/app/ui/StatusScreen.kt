/*
 * Renders status-driven UI and a save-confirmation screen. StatusContent picks what to draw inside
 * a coloured Surface from the concrete type of the ListEntry: nothing, the caller's content, a
 * message card, a sheet panel or a centred progress spinner. StatusScreen wraps a PanelScreen and
 * hands one shared mutable height state to both its body and its bottom bar. SaveDialog stacks a
 * full-screen overlay and, above it, an information bubble whose button dismisses through the
 * listener.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.modifier.loadingArea
import app.drawing.TextStyles.styledText
import app.ui.ComposeStatusViewNothing as StatusViewNothing
import app.theme.lazyColorScheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.prireza.BubbleUi
import app.prireza.UIBubbleViewModel
import app.prireza.rememberBubbleState
import app.ui.components2.PanelScreen
import app.utils.stripHtml
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.zIndex

/**
 * The leading slot goes only to StatusMessage cards and the trailing slot only to sheet panels.
 * Every other status type ignores both.
 */
@Composable
fun StatusContent(
    modifier: Modifier = Modifier,
    status: ListEntry,
    color: Color = lazyColorScheme.current.getContainer().primary.fill,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = color) {
        // Branches are tested top to bottom and the first match wins. A StatusViewNothing, or any
        // type not listed, leaves the Surface empty apart from its colour.
        when (status) {
            is StatusViewNothing -> {}
            is ComposeStatusSuccess -> {
                content()
            }

            is StatusMessage -> {
                // The status's content lambda is invoked here and its result is passed on, or null
                // when the status has none.
                MessageCard.render(
                    status.image,
                    status.height,
                    status.text,
                    status.content?.invoke(),
                    leading,
                    status.onMessageClick,
                    status.tag,
                    status.extra
                )
            }

            is SimpleStatusMessage -> {
                // Styled texts are used as they are; plain strings get the theme colour
                val title = when (val text = status.text) {
                    is AnnotatedString -> text
                    else -> (text as? String)?.let {
                        styledText(it, SpanStyle(color = lazyColorScheme.current.getMessageText().title))
                    }
                }
                // Same rule as the title. A value that is neither an AnnotatedString nor a String,
                // such as an Int, turns into a null subtitle.
                val subtitle = when (val text = status.subtitle) {
                    is AnnotatedString -> text
                    else -> (text as? String)?.let {
                        styledText(it, SpanStyle(color = lazyColorScheme.current.getMessageText().body))
                    }
                }
                // Unlike the message card, the sheet panel gets the trailing slot and the status's
                // own click handler.
                SheetPanel.render(
                    status.style,
                    status.height,
                    title,
                    subtitle,
                    status.tag,
                    status.onClick,
                    trailing
                )
            }

            is ClickableListItem -> {
                // Clickable items always use the general text colours (heading and detail) rather
                // than the message colours. A null title or subtitle stays null.
                val title = status.title?.let {
                    styledText(it, SpanStyle(color = lazyColorScheme.current.getText().heading))
                }
                val subtitle = status.subtitle?.let {
                    styledText(it, SpanStyle(color = lazyColorScheme.current.getText().detail))
                }
                // The icon takes the place of the style argument used above, and the content
                // description takes the tag's place.
                SheetPanel.render(
                    status.icon,
                    status.height,
                    title,
                    subtitle,
                    status.contentDescription,
                    status.onClick,
                    trailing
                )
            }

            is ComposeStatusViewLoading -> {
                // The spinner is centred in a box that fills the Surface and carries the
                // loadingArea modifier. It uses a 3 dp stroke in the progress tint.
                Box(
                    modifier = Modifier.fillMaxSize().loadingArea(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = lazyColorScheme.current.getProgress().tint,
                        strokeWidth = 3.dp
                    )
                }
            }

            is StatusMessage2 -> {
                // Title and message are shown as a plain label and value. They get no theme
                // colouring, unlike the other message types.
                labelValue(
                    status.title,
                    status.message
                )
            }

            else -> {}
        }
    }
}

/**
 * A null value stays null. For example, label "Total" with value "5" gives title "Total" and an
 * unstyled AnnotatedString message "5".
 */
@Composable
private fun labelValue(label: String?, value: String?) =
    MessageCard.render(title = label, message = value?.let { AnnotatedString(it) })

/**
 * The panel header shows viewModel.title, while the title parameter only becomes the bottom bar's
 * text.
 */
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
        // The navigation icon receives the listener, so its actions go through the same
        // StatusViewListener as the body and the bottom bar.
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
    // bottomOffset arrives in pixels and is converted here, so that it can be added to the dp
    // margins below.
    val bottomOffsetDp = pxToDp(bottomOffset).dp
    val bubbleMargin = 16.dp
    val bubbleColor = lazyColorScheme.current.background.brand.primary.color
    // The bubble is lifted above the bottom offset by its margin plus 8 dp. For example, if pxToDp
    // gives 40, the bubble sits 40 + 16 + 8 = 64 dp up from the bottom.
    val bubbleOffset = bottomOffsetDp + bubbleMargin + 8.dp
    val bubbleState = rememberBubbleState(bubbleColor, bubbleMargin, 5.dp, 28.dp, null)

    Box(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {

        // The overlay has no-op click and content handlers. Its zIndex of 8 keeps it under the
        // bubble at 9, whatever their order in the code.
        SaveOverlay(
            modifier = Modifier.fillMaxSize().navigationBarsPadding().zIndex(8.0f),
            onClick = { },
            content = { }
        )

        val title = stringResource(id = R.string.manual_save_title)

        // The description is formatted with the view state's text and then has HTML stripped, so
        // any markup in the resource or the argument is removed before it is shown.
        val descriptionText = stringResource(
            id = R.string.manual_save_content,
            viewState.onBoardingContentToSaveText
        ).stripHtml()

        val oKText = stringResource(id = R.string.ok_got_it)

        // The bubble is bottom-centred with 20 dp side padding and moved up by the negative y
        // offset. Its button calls listener.onDismiss.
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
