/*
 * Reads the payment mean from a user that may be null, giving null when the user is null.
 */
package app.payment3

import app.model.AuthenticatedUserModel
import app.model.IdentifiedModel

internal object PaymentStateFieldGetter : Function1<app.model.AuthenticatedUserModel?, IdentifiedModel?> {
  override operator fun invoke(user: AuthenticatedUserModel?): IdentifiedModel? = user?.paymentMean
}
