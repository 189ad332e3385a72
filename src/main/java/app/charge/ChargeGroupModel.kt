package app.charge

/** One group of the user's charge history (e.g. one month), under its title, charges in API order. */
data class ChargeGroupModel(
    val title: String,
    val charges: List<ChargeModel>,
)
