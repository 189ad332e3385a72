package settings

import app.result.LoggingSettings

/** The logging settings App.onCreate builds for this build and environment. */
object LoggingSettingsHolder {
    var current: LoggingSettings? = null
}
