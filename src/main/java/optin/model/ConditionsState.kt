package optin.model

/** Whether the terms of use (CGU) and the data-protection notice (RGPD) are accepted. */
data class ConditionsState(
    val cguAccepted: Boolean,
    val rgpdAccepted: Boolean,
)
