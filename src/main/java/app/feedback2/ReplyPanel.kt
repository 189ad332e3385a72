/*
 * Renders a reply as an enter icon beside a content surface that stacks a header line above the
 * reply body. The header shows the reply's own icon next to a localized sentence built from the
 * user name and the relative creation time. The name is picked out in a medium-weight, darker gray
 * span. The body is a rounded Surface whose background and text colors come from the reply model,
 * and it holds expandable text rendered by SaveContent.
 */
package app.feedback2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.drawing.TextStyles
import app.format.formatRelative
import app.feedback.response.ResponseUiModel as ReplyModel
import app.theme.LocalColorsFactory
import app.compose.surface.ContentSurface
import app.ui.ExpandableTextViewModel
import app.ui.ImageContent
import app.ui.SaveContent
import app.ui2.Icons
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import java.util.Locale

@Composable
fun ReplyPanel(viewModel: ReplyModel) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // This icon gets only an empty image modifier, unlike the header icon, which is sized to
        // 20.dp.
        ImageContent(
            imageModifier = Modifier,
            image = ComposeImageResourceColored(
                drawable = R.drawable.design_ic_enter,
                tint = { LocalColorsFactory.current.gray.x300 }
            )
        )

        ContentSurface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // formatRelative takes an Android context, which is read here from the
                    // composition local.
                    val context = LocalContext.current
                    ImageContent(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(20.dp),
                        imageModifier = Modifier.fillMaxSize(),
                        image = viewModel.icon
                    )

                    // The relative time has its first character lowercased using the default
                    // locale before it is substituted into the string resource. For example, a
                    // result of "Yesterday" would be inserted as "yesterday".
                    val text = stringResource(
                        R.string.str_replied_str,
                        viewModel.userName,
                        formatRelative(viewModel.createdAt, context, 60000L).replaceFirstChar {
                            it.lowercase(Locale.getDefault())
                        }
                    )

                    // applyStyleToMatch styles the user name inside the full sentence: gray x500
                    // at medium weight. The rest of the sentence keeps the base style of size-15
                    // Inter, normal weight, in gray x100.
                    Text(
                        text = TextStyles.applyStyleToMatch(
                            text = text,
                            match = viewModel.userName,
                            style = SpanStyle(
                                color = LocalColorsFactory.current.gray.x500,
                                fontWeight = FontWeight.Medium
                            )
                        ), modifier = Modifier, style = TextStyle(
                            fontSize = TextSizes.textSize15,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.interFamily,
                        ).copy(color = LocalColorsFactory.current.gray.x100)
                    )
                }

                // Unlike the header, the body's background and text colors come from the reply
                // model rather than the theme, so they change with each reply model.
                Surface(
                    modifier = Modifier,
                    shape = Icons.iconMedium(),
                    color = viewModel.backgroundColor
                ) {
                    val commentModel = ExpandableTextViewModel(
                        expandedText = viewModel.text,
                        textStyle = TextStyle(
                            fontSize = TextSizes.textSize15,
                            fontWeight = FontWeight.Normal,
                            fontFamily = Typography.interFamily,
                        ).copy(
                            color = viewModel.textColor
                        )
                    )
                    SaveContent(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .padding(horizontal = 8.dp),
                        viewModel = commentModel
                    )
                }
            }
        }
    }
}
