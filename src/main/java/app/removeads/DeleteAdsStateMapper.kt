/*
 * Builds the delete-ads ad model from the poolDetailsStationsConnectors unit id plus extras
 * derived from consents. It returns null when that unit is absent, and a null result leaves
 * AdsDeleteSection empty.
 */
package app.removeads

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import ad.view.toAdExtras

internal object DeleteAdsStateMapper : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {
    override fun invoke(
        featuresModel: UserFeaturesModel,
        consentsModel: ConsentsModel
    ): AdIdViewModel? {
        return featuresModel.ads.poolDetailsStationsConnectors?.let {
            AdIdViewModel(it.unit.id, consentsModel.toAdExtras())
        }
    }
}
