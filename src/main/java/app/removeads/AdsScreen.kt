/*
 * Renders the remove-ads screen inside IdentifierLocationSection. When the ads-removed flag is
 * set, it adds a section that shows an ad built from the delete-ads state, followed by a delete
 * button. Ad callbacks go through AdsScreenActions and the button through RemoveAdsAction, and
 * both target the same listener. The section draws nothing until the delete-ads state holds a
 * model.
 */
package app.removeads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.connector.identifier.IdentifierLocationSection
import app.ui.components.ActionButton
import app.ui.components3.PlusChipViewModel
import app.ui.AdViewHost
import app.ui.rememberScope
import app.drawing.toAnnotatedText
import com.norvirio.android.R

@Composable
internal fun AdsScreen(
    viewModel: AdsScreenViewModel,
    listener: AdsScreenListener
) = IdentifierLocationSection(
    modifier = Modifier.fillMaxSize(),
    viewModel = viewModel,
    listener = listener
) {
    // When the flag is false, nothing is added to the section's content.
    if (viewModel.isAdsRemoved()) {
        AdsDeleteSection(viewModel, listener)
    }
}

@Composable
internal fun AdsDeleteSection(
    viewModel: AdsScreenViewModel,
    listener: AdsScreenListener
) {
    val deviceState = rememberScope(flow = viewModel.deleteAdsState())
    // While the state holds null, the whole column is skipped, button included. It appears once a
    // model is emitted.
    deviceState.value?.let { model ->
        Column(
            modifier = Modifier,
        ) {
            // The flag is checked again here, so the ad shows only for a true flag even if this
            // section is called from elsewhere.
            if (viewModel.isAdsRemoved()) {
                AdViewHost.AdUI(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    adModel = model,
                    listener = AdsScreenActions(listener)
                )
            }
            // The button sits below the ad in the column, and a click calls listener.removeAds().
            ActionButton(
                Modifier.padding(bottom = 16.dp),
                viewModel = PlusChipViewModel(
                    text = stringResource(
                        R.string.generic_delete_ads
                    ).toAnnotatedText()
                ),
                RemoveAdsAction(listener)
            )
        }
    }
}
