package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comments.NoContributionComposable
import app.compose.image.ComposeImageResourceColored
import app.compose.modifier.contentItem
import app.compose.util.resolveDp
import app.dimens.contentMinHeight
import app.feedback.card.ActionButton
import app.theme.ColorSchemeFactory
import app.ui.components3.ButtonState
import com.norvirio.android.R
import feedback2.CommentsSection

/**
 * Lays out the filter buttons, then either the empty placeholder or the comments, then an optional
 * paging button.
 */
@Composable
internal fun ShowMoreSection(
    viewModel: FeedbackScreenModel,
    listener: ShowMoreListener,
) {

    val chargingPools by viewModel.chargingPools.collectAsState()
    val reviews by viewModel.reviews.collectAsState()
    // Loading is passed to the empty placeholder so it can show progress rather than a bare empty
    // state.
    val isLoading by viewModel.observeLoading().collectAsState()
    val empty by viewModel.isEmpty().collectAsState()
    Column(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 48.dp)
            .heightIn(min = resolveDp(contentMinHeight))
            .padding(horizontal = 16.dp)
    ) {
        FeedbackButtons(listener = listener, viewModel = viewModel)
        Spacer(modifier = Modifier.height(36.dp))
        // A null empty value is treated as "not empty", so comments render until emptiness is
        // confirmed.
        if (empty == true)
            // The draft is read at click time, so the latest value reaches the details callback.
            NoContributionComposable.showNoContribution(isLoading == true) { viewModel.reportDraft?.let(listener::showDetails) }
        else
            CommentsSection.showComments(
                modifier = Modifier.padding(bottom = 16.dp).contentItem(),
                viewModel = viewModel
            )
        // The paging button is hidden unless the flag is exactly true.
        if (chargingPools == true) {
            // While a page loads the button shows its spinner, and loadNext still stays wired.
            ActionButton(modifier = Modifier.padding(top = 16.dp).contentItem(),
                ButtonState(
                    title = stringResource(id = R.string.vellevik_show_more),
                    endImage = ComposeImageResourceColored(R.drawable.design_ic_clock) {
                        // Read lazily inside the lambda, so the tint follows the current color
                        // scheme.
                        ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade5
                    },
                    isLoading = reviews == true,
                ),
                onAction = listener::loadNext
            )
        }
    }
}
