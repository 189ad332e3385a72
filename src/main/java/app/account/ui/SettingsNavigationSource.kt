package app.account.ui

import kotlinx.coroutines.flow.StateFlow

/** What decides where the account screen's entries lead: a signed-in user, the Plus offer. */
interface SettingsNavigationSource {
    val loggedInState: StateFlow<Boolean>
    val hasPlusState: StateFlow<Boolean>
}
