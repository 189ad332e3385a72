package app.selralin

import androidx.compose.ui.graphics.Color
import app.route3.ActionItem
import app.route3.ChargeStepItem
import app.route3.ItemActionsModel
import app.route3.ListItem
import androidx.compose.runtime.Composable
import app.theme.ColorScheme
import app.theme.ColorSchemeFactory
import app.theme.SchemeColors

/** The selected stop, drawn at the head of its charge options. */
val ItemActionsModel.header: ListItem get() = item

/** The pass order card shows for a charge stop that the planner did not mark as not taking the pass. */
val ItemActionsModel.isSelraLinAvailable: Boolean get() = (item as? ChargeStepItem)?.notChargemapPassCompatibleForced == false

/** The stop's actions, a card a group. */
val ItemActionsModel.actionGroups: List<List<ActionItem>> get() = actions

val ActionItem.icon get() = iconFactory

/** The colours the charge options sheet names, from the app's colour scheme. */
class ChargeOptionsSurface(val decorative: Color)
class ChargeOptionsColorsV2(val surface: ChargeOptionsSurface)

val ColorScheme.colorsV2 get() = ChargeOptionsColorsV2(ChargeOptionsSurface(container.surface.color))
val SchemeColors.cardBackground: Color @Composable get() = ColorSchemeFactory.lazyColorScheme.current.container.surface.color
val SchemeColors.cardContent: Color @Composable get() = ColorSchemeFactory.lazyColorScheme.current.text.primary
