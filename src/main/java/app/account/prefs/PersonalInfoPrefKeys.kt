package app.account.prefs

/**
 * Preference keys of the account personal information section.
 */
object PersonalInfoPrefKeys {
    val personalInfoKey: String = "accP-persInfoP"
    /**
     * Keys extend personalInfoKey, e.g. "accP-persInfoP-accInfo".
     */
    val accountInfoKey: String = "$personalInfoKey-accInfo"
    val persInfoKey: String = "$personalInfoKey-persInfo"
}
