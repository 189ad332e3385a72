package multiplatform

import app.result.Environment

/** Settings of the shared API layer: the clients pick their hosts from its environment. */
object MultiplatformUtils {
    var settings: MultiplatformSettings? = null

    fun setup(settings: MultiplatformSettings) {
        this.settings = settings
    }
}

class MultiplatformSettings(val environment: Environment, val enabled: Boolean)
