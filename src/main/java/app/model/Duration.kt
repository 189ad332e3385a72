package app.model

/** The user's gender; [value] is the id the server and the marketing SDK use (1 male, 2 female). */
enum class Duration(val value: Long) {
    Unknown(0), Male(1), Female(2);

    /** The label shown for this gender. */
    val gender: app.result.StringResource get() = when (this) { Male -> app.labels.ChargingLabels.genderMale; Female -> app.labels.ChargingLabels.genderFemale; Unknown -> app.labels.ChargingLabels.genericUnknown }
}
