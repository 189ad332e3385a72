/*
 * Optional header parts; RechargeMeanHeaderContent leaves out any field that is null.
 */
package app.charge.recharge

import app.ui.components3.ChipViewModel

data class RechargeMeanHeaderViewModel(
    val chip: ChipViewModel?,
    val name: String?,
    val card: RechargeMeanHeaderCardViewModel?,
)
