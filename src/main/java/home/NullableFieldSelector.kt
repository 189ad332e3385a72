/*
 * Selects the user's payment mean, or null when no user is present.
 */
package home

import app.model.AuthenticatedUserModel
import app.model.IdentifiedModel

object NullableFieldSelector : (AuthenticatedUserModel?) -> IdentifiedModel? {
    override fun invoke(user: AuthenticatedUserModel?): IdentifiedModel? {
        return user?.paymentMean
    }
}
