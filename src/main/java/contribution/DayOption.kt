package contribution

/** The day a recharge took place, as the feedback wizard offers it. */
enum class DayOption { TODAY, YESTERDAY }
