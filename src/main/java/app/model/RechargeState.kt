package app.model

/** The kind of recharge mean a user has none of yet. */
enum class RechargeState { PUBLIC, DOMESTIC, LanriLia, Pass }
