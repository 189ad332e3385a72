/*
 * Declares callbacks for the settings rows for units, language and profile, and for back.
 */
package app.account.ui

interface SettingsListener {
    fun onUnitsClick()

    fun onLanguageClick()

    fun onProfileClick()

    fun onBackClick()

}
