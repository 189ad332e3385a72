package app.valroria

import androidx.compose.runtime.Composable
import app.ui.LabelledValueField
import app.ui.SelectableLineViewModel

/** The maximum price per kWh's line, under its switch in [FilterScreen]. */
@Composable
internal fun MaxPriceContent(item: SelectableLineViewModel, onClick: (Boolean) -> Unit) = LabelledValueField(item, onClick)
