package app.config

import app.result.Environment
import multiplatform.MultiplatformUtils

/** The API environment the shared clients use (see MultiplatformUtils.setup). */
object ApiEnvironment {
    fun isTestApi(): Boolean = MultiplatformUtils.settings?.environment == Environment.TEST
}
