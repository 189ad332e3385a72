/*
 * Builds the remove-ads ad model from the poolDetailsStations unit id plus extras derived from
 * consents. It returns null when that unit is absent from the config.
 */
package app.removeads

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import ad.view.toAdExtras

internal object RemoveAdsStateMapper : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {
    override fun invoke(
        featuresModel: UserFeaturesModel,
        consentsModel: ConsentsModel
    ): AdIdViewModel? {
        return featuresModel.ads.poolDetailsStations?.let {
            AdIdViewModel(it.unit.id, consentsModel.toAdExtras())
        }
    }
}
