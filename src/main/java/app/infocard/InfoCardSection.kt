/*
 * Lays out a pool's info card as one Compose column. The column starts with a dismissible
 * information banner whose visibility follows the view model's flow. Below it come the pool
 * header, opening hours, optional consents, network details, networks and pool information. The
 * view model supplies the data and flags, and the listener receives the banner's close click.
 */
package app.infocard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.alert.BasicAlert
import app.alert.BasicAlertContent
import app.alert.InfoIconColor
import app.alert.InfoLabelColor
import app.alert.InfoSurfaceColor
import app.drawing.TextStyles
import app.pool.ui.NetworkDetailsSection
import app.pool.ui.PoolConsentsSection
import app.pool.ui.poolOpeningHours
import app.ui.intToDp
import utils.ScreenUtils
import app.pool.ui.PoolHeaderSection
import app.pool.ui.PoolInformation
import app.pool.ui.PoolNetworksSection
import app.compose.image.ComposeImageResourceColored
import com.norvirio.android.R
import text.LocalizedStrings

object InfoCardSection {

    @Composable
    fun render(
        viewModel : InfoCardViewModel,
        listener: InfoCardListener
    ) {

        val context = LocalContext.current


        val pool = viewModel.pool
        // collectAsState recomposes whenever visibility changes, so setting it to false animates
        // the banner away.
        val isVisible by viewModel.visibility.collectAsState()

        // Because padding comes after heightIn, the 48dp bottom padding sits inside the minimum
        // height derived from the screen height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = intToDp(ScreenUtils.getScreenHeight()))
                .padding(bottom = 48.dp)
        ) {
            // Showing expands from the top and hiding shrinks toward the top, so the sections
            // below slide instead of jumping.
            AnimatedVisibility(
                visible = isVisible,
                enter = expandVertically(expandFrom = Alignment.Top),
                exit = shrinkVertically(shrinkTowards = Alignment.Top)
            ) {
                // The close action goes to the listener, not directly to the view model, so the
                // listener's implementation decides how the card is hidden.
                BasicAlert(
                    Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                    BasicAlertContent(
                        ComposeImageResourceColored(R.drawable.design_ic_info_circle, InfoIconColor),
                        InfoSurfaceColor,
                        TextStyles.toAnnotatedText(LocalizedStrings.get(context, R.string.details_information_rates)),
                        InfoLabelColor
                    ),
                    HideInfoCardAction(listener)
                )
            }

            PoolHeaderSection.render(pool)

            poolOpeningHours(pool)

            if (viewModel.isExpanded) {
                PoolConsentsSection.render(viewModel.consents, listener)
            }

            if (pool.network != null) {
                NetworkDetailsSection.NetworkDetails(pool)
            }

            PoolNetworksSection.PoolNetworks(viewModel)

            // PoolInformation is skipped only when usesSustainableEnergy is null and dateUpdated
            // or its local value is also null. For example, a null energy flag with an update date
            // still shows it.
            if (pool.usesSustainableEnergy == null) {
                val dateComponent = pool.dateUpdated?.local
                if (dateComponent != null) {
                    PoolInformation(viewModel, pool)
                }
            } else {
                PoolInformation(viewModel, pool)
            }
        }
    }

}
