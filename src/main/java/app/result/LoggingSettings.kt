package app.result

/**
 * Logging settings
 *
 * @property enabled If set to true the logger writes its messages
 */
class LoggingSettings(
    val enabled: Boolean,
    val writer: Environment
)
