/*
 * Requests invoices for userId, also passing the session's own user id and token. A successful
 * value is wrapped in GetUserInvoicesUCResponse, and the mapped result goes to emitResultToFlow.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import app.remote.ShowService
import app.result.emitResultToFlow
import kotlinx.coroutines.flow.FlowCollector

public class GetUserInvoicesContinuation(public val useCase: OtherServiceWithDispatcher, private val userId: Long, private val session: AuthenticatedTokenModel) {
   public suspend operator fun invoke(collector: FlowCollector<Any>) {
      val service: ShowService = this.useCase.service
      val result = service.getInvoices(this.userId, this.session.userId, this.session.token.value)
      val mapped = result.map { GetUserInvoicesUCResponse(it) }

      emitResultToFlow(collector, mapped)
   }
}
