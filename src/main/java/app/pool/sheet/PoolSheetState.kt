/*
 * Read-only state the pool sheet renders: pass compatibility, contact details and banner.
 */
package app.pool.sheet

import app.contact.ContactDetails
import app.ui.components3.ChipItemModel
import kotlinx.coroutines.flow.StateFlow

interface PoolSheetState {
    val passCompatible: StateFlow<Boolean>
    val address: ContactDetails?
    val banner: ChipItemModel?
}
