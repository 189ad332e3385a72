package tesla.link

/** The pages of the Tesla link carousel, one per step of linking a pass. */
enum class PassType { COMPATIBILITY, ORDER, DOWNLOAD, WALLET, VALIDATION, CHARGE }
