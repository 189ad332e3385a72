package app.model

/** Looked up by the API's [id]; a value the app does not know becomes [Unknown]. */
enum class AccessLevel(val id: Long) {
    Public(1),
    Unknown(0);

    /** The label shown for this level. */
    val value: app.result.StringResource get() = if (this == Public) app.labels.ChargingLabels.poolAccessPublic else app.labels.ChargingLabels.genericUnknown
}
