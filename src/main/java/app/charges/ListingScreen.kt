/*
 * Draws the listing inside a content surface column. ContentRouter receives the view model's state
 * as charges, and the listener is wrapped in OpenTechnicalInfoAction as the shared actions.
 */
package app.charges

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.surface.contentSurface
import app.ui.screens.ContentRouter

@Composable
fun renderListing(
  modifier: Modifier = Modifier,
  viewModel: ListingViewModel,
  listener: TechnicalInfoActions
) {
  contentSurface(modifier) {
    Column {
      ContentRouter.route(
        charges = viewModel.state,
        sharedActions = OpenTechnicalInfoAction(listener)
      )
    }
  }
}
