/*
 * Stores the chosen payment mean on the session user, and leaves the value null when the session
 * user is null.
 */
package app.payment3

import app.model.IdentifiedModel

internal object PaymentMeanSelectHandler : Function1<app.model.IdentifiedModel, Unit> {
  override operator fun invoke(paymentMean: IdentifiedModel) {
        val userFlow = app.session.UserSession.userLazy
        userFlow.value = userFlow.value?.copy(paymentMean = paymentMean)
    }
}
