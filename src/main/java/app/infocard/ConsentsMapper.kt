/*
 * Turns user features and consent state into the ad identity for the info card. When the features
 * carry pool details information, it pairs that unit id with extras built from the consents;
 * otherwise it returns null.
 */
package app.infocard

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import ad.view.toAdExtras

class ConsentsMapper : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {
    override operator fun invoke(features : UserFeaturesModel, consents : ConsentsModel): AdIdViewModel? {
        return features.ads.poolDetailsInformation?.let {
            AdIdViewModel(
                it.unit.id,
                consents.toAdExtras()
            )
        }
    }

    companion object {
        val instance: (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? = ConsentsMapper()
    }
}
