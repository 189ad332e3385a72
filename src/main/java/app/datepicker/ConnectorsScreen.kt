/*
 * Renders the connector-type step of the feedback wizard once the view model's status flow lets
 * content through. Each connector model becomes a clickable card, and the cards go to CommentList
 * together with a skip button. Tapping a card reports that card's index through onPageChanged. The
 * skip button calls onSkipStep and then goToNextStep, in that order. The view model supplies both
 * the status flow and the connector list, and the listener receives every user action.
 */
package app.datepicker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comments.CommentList
import app.ui.modifier.cardClickable as clickableCard
import app.compose.surface.contentSurface
import app.connector.identifier.Connector as connector
import app.feedback.card.PrimaryButton
import app.semantics.testTag
import app.ui.StatusContent
import app.ui.components3.ButtonState
import app.ui.rememberScope
import com.norvirio.android.R
import belnotia.FeedbackScreenContract

@Composable
internal fun ConnectorsContent(
    viewModel: ConnectorsViewModel,
    listener: FeedbackScreenContract
) {
    StatusContent(
        status = rememberScope(viewModel.stateFlow).value,
    ) {
        val modifier = Modifier.testTag("ctrsP-connectors-page")
        val connectorModel = viewModel.connectors
        // The index is the card's position in viewModel.connectors, so the third card reports 2.
        val list = connectorModel.mapIndexed { index, model ->
            @Composable {
                contentSurface(
                    Modifier.padding(vertical = 8.dp).clickableCard(
                        onClick = {
                            listener.onPageChanged(index)
                        }
                    )
                ) {
                    // The connector gets a fixed true flag and an empty trailing lambda; clicks
                    // come from the surrounding card surface.
                    connector(
                        model,
                        true,
                    ) {}
                }
            }
        }

        CommentList(
            modifier,
            viewModel,
            listener,
            list,
        ) {
            PrimaryButton(
                Modifier.padding(vertical = 8.dp).fillMaxWidth(),
                ButtonState(
                    text = stringResource(R.string.skip_step)
                ),
                {
                    listener.onSkipStep()
                    listener.goToNextStep()
                }
            )
        }
    }
}
