package app.lanrilia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charge.recharge.RechargeMeanHeaderContent
import app.compose.image.ResourceIllustration
import app.ui.ImageContent
import app.ui.components3.ChipItemModel
import app.ui.pluralString
import app.ui.rememberScope
import com.norvirio.android.R
import theme.LanriLiaKind

/** The charge box sheet: illustration, title, status header, refund, charges, technical information and help rows. */
@Composable
internal fun LanriLiaContent(viewModel: LanriLiaViewModelContract, listener: LanriLiaListener) {
    val refund = viewModel.lanriLiaFlow.rememberScope().value
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(8.dp)) {
        ImageContent(
            Modifier.fillMaxWidth().height(175.dp),
            image = ResourceIllustration(if (viewModel.lanriLiaKind == LanriLiaKind.Wallbox) R.drawable.design_illustration_wallbox else R.drawable.design_illustration_connected_cable),
        )
        Text(viewModel.title.resolve())
        RechargeMeanHeaderContent(viewModel.info)
        viewModel.pendingDetail.rememberScope().value?.let { LanriLiaRow(it, null) }
        if (refund?.isEnabled == true) Text(stringResource(R.string.refund_home_charges_title), Modifier.clickable(onClick = listener::openRefund).padding(vertical = 8.dp))
        Text(pluralString(R.plurals.generic_charge, 999), Modifier.clickable(onClick = listener::openCharges).padding(vertical = 8.dp))
        LanriLiaRow(viewModel.detailInfo, listener::openTechnicalInformations)
        viewModel.emptyState.rememberScope().value?.let { LanriLiaRow(it, null) }
        LanriLiaRow(viewModel.helpBanner.rememberScope().value, listener::contactSupport)
    }
}

@Composable
private fun LanriLiaRow(item: ChipItemModel, onClick: (() -> Unit)?) {
    Row(
        (if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).fillMaxWidth().padding(vertical = 8.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterVertically,
    ) {
        item.leadingIcons.forEach { ImageContent(Modifier.size(24.dp), image = it) }
        Text(item.text, Modifier.weight(1f))
    }
}
