package optin.usecase

import optin.model.ConditionsState

/**
 * The opt-in state of an email: it needs validation until both conditions are accepted.
 */
class HomeViewModel(val conditions: ConditionsState) {
    val needsValidation: Boolean
        get() = !conditions.cguAccepted || !conditions.rgpdAccepted
}
