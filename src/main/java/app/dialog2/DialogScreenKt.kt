/*
 * Renders a dialog's body from a DialogState: an optional image, subtitle, title and content text,
 * caller-supplied content, then zero, one or two buttons. DialogBody collects the two button flows
 * as Compose state, so a new value on either flow recomposes the body and can change which buttons
 * appear. Which button composable runs depends on which button states are non-null and on
 * buttonLayout. Every button forwards clicks to the shared DialogListener: the first button always
 * goes to onButton1 and the second to onButton2.
 */
package app.dialog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drawing.buildBulletedText
import app.drawing.buildPlainText
import app.feedback.card.CustomButton
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import androidx.compose.runtime.collectAsState as collectAsValue
import app.ui.components3.ButtonState
import app.ui.ratio
import app.ui2.AppFonts
import app.ui2.AppIcons
import app.drawing.TextStyles

/**
 * Draws both buttons full width in a column with the second button above the first, the reverse of
 * the side-by-side order.
 */
@Composable
fun StackedButtons(
    button1: ButtonState,
    button2: ButtonState,
    listener: DialogListener
) {
    Column(
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        // Secondary button (Button2)
        CustomButton(
            viewModel = button2,
            onClick = listener::onButton2,
            modifier = Modifier.fillMaxWidth()
        )

        // Primary button (Button1)
        CustomButton(
            viewModel = button1,
            onClick = listener::onButton1,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Caller content, when given, is drawn after the texts and before the buttons, inside the same
 * padded column.
 */
@Composable
fun DialogBody(
    modifier: Modifier = Modifier,
    listener: DialogListener,
    viewModel: DialogState,
    content: @Composable (() -> Unit)? = null
) {
    // collectAsValue is collectAsState renamed on import; it starts from the StateFlow's current
    // value, and a null value means that button is not drawn.
    val button1 by viewModel.button1Flow.collectAsValue()
    val button2 by viewModel.button2Flow.collectAsValue()

    // The test tag comes before the padding modifiers, so the tagged node's bounds include the
    // padding.
    Column(
        modifier = modifier
            .testTag(viewModel.testTag)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image slot appears only when image is non-null; hasImage() then picks only its size,
        // so a non-null image with hasImage() false is still drawn as a 48dp square.
        viewModel.image?.let { image ->
            ImageContent(
                modifier = Modifier.padding(top = 16.dp),
                imageModifier = if (viewModel.hasImage()) {
                    Modifier
                        .fillMaxWidth()
                        .ratio(4, 3)
                        .clip(AppIcons.iconSmall())
                } else {
                    Modifier.size(48.dp)
                },
                image = image
            )
        }

        // Subtitle
        viewModel.subtitle?.let { subtitleText ->
            Text(
                text = subtitleText,
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = ColorSchemeFactory.lazyColorScheme.current.gray.primBtn.merge(
                    TextStyle(
                        fontSize = TextStyles.style11,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFonts.interFamily
                    )
                )
            )
        }

        // Title
        viewModel.title?.let { titleText ->
            Text(
                text = titleText,
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = ColorSchemeFactory.lazyColorScheme.current.gray.prim.merge(
                    TextStyle(
                        fontSize = TextStyles.style15,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.interFamily
                    )
                )
            )
        }

        // Content; bulleted text gets list formatting and a fixed line height
        viewModel.content?.let { contentText ->
            Text(
                text = if (contentText.contains("\u2022")) {
                    // A bullet character anywhere in the text selects the bulleted builder; the
                    // same check sets the 24sp line height below, so the two conditions must stay
                    // in step.
                    buildBulletedText(contentText)
                } else {
                    buildPlainText(contentText)
                },
                modifier = Modifier
                    .padding(top = 8.dp)
                    .testTag(viewModel.contentTestTag),
                textAlign = viewModel.contentStyle,
                style = TextStyle(color = ColorSchemeFactory.lazyColorScheme.current.gray.secondary).merge(
                    TextStyle(
                        fontSize = TextStyles.style15,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFonts.interFamily
                    )
                ),
                lineHeight = if (contentText.contains("\u2022")) 24.sp else TextUnit.Unspecified
            )
        }

        // Custom content
        content?.invoke()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
        ) {
            // Both buttons present draws the layout chosen by buttonLayout; only the first draws
            // SingleButton; only the second draws a full-width button wired to onButton2; neither
            // draws nothing. The Elvis fallbacks fire only on a null button, because the
            // composable calls inside each let return Unit.
            button1?.let { btn1 ->
                button2?.let { btn2 ->
                    when (viewModel.buttonLayout) {
                        // With both buttons present, any buttonLayout other than LINE and STACKED
                        // reaches the empty else branch and draws no buttons.
                        ButtonsAlignment.LINE -> {
                            SideBySideButtons(
                                button1 = btn1,
                                button2 = btn2,
                                listener = listener,
                            )
                        }

                        ButtonsAlignment.STACKED -> {
                            StackedButtons(
                                button1 = btn1,
                                button2 = btn2,
                                listener = listener,
                            )
                        }

                        else -> {}
                    }
                } ?: SingleButton(
                    button = btn1,
                    listener = listener,
                )
            } ?: button2?.let { btn2 ->
                // Only the second button is present
                CustomButton(
                    viewModel = btn2,
                    onClick = listener::onButton2,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Puts the first button at the start and the second at the end, with equal widths from weight 1f;
 * the 4dp end and start paddings together leave an 8dp gap.
 */
@Composable
fun SideBySideButtons(
    button1: ButtonState,
    button2: ButtonState,
    listener: DialogListener
) {
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        CustomButton(
            viewModel = button1,
            onClick = listener::onButton1,
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
        )

        CustomButton(
            viewModel = button2,
            onClick = listener::onButton2,
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp)
        )
    }
}

/**
 * Accepts a nullable button and draws nothing for null; DialogBody calls it only with a non-null
 * first button, and the click always goes to onButton1.
 */
@Composable
fun SingleButton(
    button: ButtonState?,
    listener: DialogListener
) {
    button?.let { btn ->
        CustomButton(
            viewModel = btn,
            onClick = listener::onButton1,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
