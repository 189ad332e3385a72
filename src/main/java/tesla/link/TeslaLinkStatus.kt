package tesla.link

/** Where the user's Tesla link stands, as the link screen shows it; NO_PASS when there is no current pass. */
enum class TeslaLinkStatus { NO_PASS, DISABLED, PENDING, ENABLED }
