/*
 * State flows that feed PassStatusContent. Only isCartEmpty is mutable, so holders of this
 * interface can set it.
 */
package checkout.pass

import app.model.InvoiceModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface PassViewModel {
    val passName: StateFlow<String?>
    val invoiceDelay: StateFlow<Int?>
    val daysLeft: StateFlow<Int?>
    val paymentMethod: StateFlow<InvoiceModel?>
    val isCartEmpty: MutableStateFlow<Boolean>
}
