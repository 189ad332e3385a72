/*
 * Tells whether the remote features report an active subscription.
 */
package home

import app.model.UserFeaturesModel

object FeatureQuerySelector : (UserFeaturesModel) -> Boolean {
    override fun invoke(it: UserFeaturesModel): Boolean {
        return it.hasActiveSubscription
    }
}
