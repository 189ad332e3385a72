package talretor.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import reliability.ChargingCounts
import theme.ChargeTheme

// Icon tint for the charge count; highlighted when there are no charges.
fun PriceLabelContent(item: ChargingCounts): @Composable () -> Color = {
    when (item.chargeCount) {
      0 -> ChargeTheme.colors.linkDynamic
      else -> ChargeTheme.iconColors.primary
    }
}
