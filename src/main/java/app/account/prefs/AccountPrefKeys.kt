package app.account.prefs

/**
 * Preference keys of the account main section.
 */
object AccountPrefKeys {
    val mainKey: String = "accP-mainP"
    /**
     * Built from mainKey, so it reads "accP-mainP-units".
     */
    val unitsKey: String = "$mainKey-units"
}
