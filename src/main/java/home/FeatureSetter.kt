/*
 * Writes the given settings model into ConfigHolder.profileLazy, replacing its current value.
 */
package home

import app.model.UserSettingsModel
import app.session.ConfigHolder

object FeatureSetter : (UserSettingsModel) -> Unit {
    override fun invoke(flag: UserSettingsModel) {
        ConfigHolder.profileLazy.value = flag
    }
}
