/*
 * Holds an invoice's date and amount text together with its chip.
 */
package app.invoice2

import app.ui.components3.ChipViewModel

data class InvoiceViewModel(
    val date: String,
    val amount: String,
    val chipViewModel: ChipViewModel
)
