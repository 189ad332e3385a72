/*
 * Exposes the current user and an invoice list as state flows; either value can be null.
 */
package app.account.ui

import app.model.IdentifiedModel
import app.model.InvoiceModel
import kotlinx.coroutines.flow.StateFlow

interface SettingsStateSource {
    val userFlow: StateFlow<IdentifiedModel?>
    val unitsFlow: StateFlow<List<InvoiceModel>?>
}
