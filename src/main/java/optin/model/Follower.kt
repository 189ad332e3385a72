package optin.model

/** One opt-in condition and whether it is accepted. */
data class Follower(
    val type: ConditionType,
    val accepted: Boolean,
)
