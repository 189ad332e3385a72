package app.model

/** Who may use a pool, looked up by the API's [id]; unknown ids fall back to [Public]. */
enum class AccessType(val id: Long) {
    Public(1);

    /** The label shown for this type. */
    val accessType: app.result.StringResource get() = app.labels.ChargingLabels.locationTypePublic
}
