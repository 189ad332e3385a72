package app.removeads

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import g40.r0_2
import r1.x_2

/**
 * Returns null when the remote config has no remove-ad model; otherwise it pairs the ad unit id
 * with a value derived from consents.
 */
internal object RemoveAdsStateMapper : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {
    override fun invoke(
        featuresModel: UserFeaturesModel,
        consentsModel: ConsentsModel
    ): AdIdViewModel? {
        return featuresModel.ads.removeAdModel?.let {
            AdIdViewModel(it.adUnit.id, r0_2.d(x_2.b(consentsModel)))
        }
    }
}
