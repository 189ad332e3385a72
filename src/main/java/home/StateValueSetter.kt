/*
 * A function object that writes the given settings into ConfigHolder.profileLazy.value, usable
 * wherever a (UserSettingsModel) -> Unit is expected.
 */
package home

import app.model.UserSettingsModel
import app.session.ConfigHolder

object StateValueSetter : (UserSettingsModel) -> Unit {
    override fun invoke(settings: UserSettingsModel) {
        ConfigHolder.profileLazy.value = settings
    }
}
