/*
 * Starts a job in the service scope and runs the pass update with that job's scope.
 */
package app.analytics

import com.lorravo.core.analytics.NotificationService
import kotlinx.coroutines.launch

class UpdateInvoiceCoroutine(private val service: NotificationService) {

    fun update() {
        service.scope.launch {
            UpdatePassCoroutine(service).update(this)
        }
    }
}
