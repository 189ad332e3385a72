package app.removeads

import ad.view.AdIdViewModel
import app.model.ConsentsModel
import app.model.UserFeaturesModel
import g40.r0_2
import r1.x_2

/**
 * Same rules as RemoveAdsStateMapper, but it reads deleteAdModel instead.
 */
internal object DeleteAdsStateMapper : (UserFeaturesModel, ConsentsModel) -> AdIdViewModel? {
    override fun invoke(
        featuresModel: UserFeaturesModel,
        consentsModel: ConsentsModel
    ): AdIdViewModel? {
        return featuresModel.ads.deleteAdModel?.let {
            AdIdViewModel(it.adUnit.id, r0_2.d(x_2.b(consentsModel)))
        }
    }
}
