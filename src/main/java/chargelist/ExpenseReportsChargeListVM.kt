/*
 * Adds two chips to a charge list: one to see expense reports and one to explain them. Each chip
 * is built once, from string and drawable resources, when the view model is created. Subclasses
 * still have to supply fetchCharges.
 */
package chargelist

import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import app.ui.components3.ChipItemModel
import com.norvirio.android.R

abstract class ExpenseReportsChargeListVM : ChargeListVM() {
    val seeExpenseReports = ChipItemModel(
        text = ctx.getString(R.string.charges_see_expense_reports),
        leadingIcons = listOf(
            ComposeImageResourceColored(R.drawable.design_ic_home_charges_out) {
                // The tint is given as a lambda, so the current color scheme is read when the
                // lambda is called, not when the chip is built.
                ColorSchemeFactory.lazyColorScheme.current.text.primary
            }
        ),
        trailingIcons = listOf(
            ComposeImageResourceColored(R.drawable.design_ic_chevron_forward_out) {
                ColorSchemeFactory.lazyColorScheme.current.icon.inverseBrand.value
            }
        )
    )

    /**
     * Unlike the chip above, this one has a leading icon only and no trailing chevron.
     */
    val understandExpenseReports = ChipItemModel(
        text = ctx.getString(R.string.charges_understand_expense_reports),
        leadingIcons = listOf(
            ComposeImageResourceColored(R.drawable.design_ic_question_circle_out) {
                ColorSchemeFactory.lazyColorScheme.current.text.primary
            }
        )
    )
}
