package home

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import app.usecases.ConsentListBuilder
import app.usecases.ExtrasMapper

/**
 * Yields null when the remote config has no ad config; consents only shape the targeting extras.
 */
object OfferConsentCombiner : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {

    override fun invoke(features: UserFeaturesModel, consents: ConsentsModel): AdIdViewModel? {
        return features.ads.config?.let { config ->
            AdIdViewModel(
                unitAdId = config.unit.id,
                targetExtras = ExtrasMapper.toExtras(ConsentListBuilder.build(consents))
            )
        }
    }
}
