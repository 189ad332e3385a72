package app.lanrilia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charge.recharge.RechargeMeanHeaderContent
import app.charges.ChargesScreen
import app.charges.ChargesViewModel
import app.charges.ListingViewModel
import app.charges.ReportViewModel
import app.charges.SupportScreen
import app.charges.renderListing
import app.compose.image.ResourceIllustration
import app.ui.ImageContent
import chargeboxcontent.LanriLiaContentViewModel
import com.norvirio.android.R
import theme.LanriLiaKind

/**
 * The charge box sheet: illustration, title and status header, then the sections:
 * charges and refund (app.charges.ChargesScreen), technical information (renderListing) and help
 * (SupportScreen).
 */
@Composable
internal fun LanriLiaContent(viewModel: LanriLiaViewModelContract, listener: LanriLiaListener) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(16.dp)) {
        ImageContent(
            Modifier.fillMaxWidth().height(175.dp),
            image = ResourceIllustration(if (viewModel.lanriLiaKind == LanriLiaKind.Wallbox) R.drawable.design_illustration_wallbox else R.drawable.design_illustration_connected_cable),
        )
        Text(viewModel.title.resolve())
        RechargeMeanHeaderContent(viewModel.info)
        ChargesScreen(viewModel = LanriLiaCharges(viewModel), listener = listener)
        renderListing(viewModel = LanriLiaListing(viewModel), listener = listener)
        SupportScreen(viewModel = LanriLiaSupport(viewModel), listener = listener)
    }
}

/** The refund toggle and the pending-charge banner as the charges section reads them. */
private class LanriLiaCharges(viewModel: LanriLiaContentViewModel) : ChargesViewModel {
    override val refundState = viewModel.lanriLiaFlow
    override val chargesBanner = viewModel.pendingDetail
}

/** The technical-information row. */
private class LanriLiaListing(viewModel: LanriLiaContentViewModel) : ListingViewModel {
    override val state = viewModel.detailInfo
}

/** The empty-state row (as the lost-box report row) and the help banner. */
private class LanriLiaSupport(viewModel: LanriLiaContentViewModel) : ReportViewModel {
    override val lostReportState = viewModel.emptyState
    override val supportState = viewModel.helpBanner
}
