/*
 * Lays out a vertical list of feedback entries spaced 16dp apart. Every item in the newest list
 * comes first. Only when the older list has entries does a centred uppercase header follow, with
 * the older items after it. Both lists are read from the same view model, and each entry is drawn
 * by FeedbackList.showList, which receives that view model too.
 */
package feedback2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui.rememberScope
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

object CommentsSection {

    @Composable
    fun showComments(
        modifier: Modifier = Modifier,
        viewModel: FeedbackViewModel,
    ) {
        val newestComments by viewModel.newestComments.rememberScope()
        val olderComments by viewModel.olderComments.rememberScope()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Keying by id keeps each entry's composition state attached to that entry rather than
            // to its position when the list changes order or size.
            newestComments.forEach { feedback ->
                key(feedback.id) {
                    FeedbackList.showList(feedback, viewModel)
                }
            }
            // An empty older list shows neither the header nor any items, so no header appears
            // above nothing.
            if (olderComments.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.older_comments).uppercase(),
                    modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = TextSizes.textSize13,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = Typography.jakartaFamily,
                    ).copy(color = ColorSchemeFactory.current.text.primary)
                )
                // Older entries use the same renderer and keying as the newest ones; only the
                // header above them sets them apart.
                olderComments.forEach { feedback ->
                    key(feedback.id) {
                        FeedbackList.showList(feedback, viewModel)
                    }
                }
            }
        }
    }
}
