package home

import app.model.AuthenticatedUserModel
import app.model.PaymentMeanModel

/**
 * Null when there is no user or no payment mean.
 */
object NullableFieldSelector : (AuthenticatedUserModel?) -> PaymentMeanModel? {
    override fun invoke(user: AuthenticatedUserModel?): PaymentMeanModel? {
        return user?.paymentMean
    }
}
