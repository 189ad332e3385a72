package app.usecases

import app.usecases.ChargesLocalStore
import app.remote.SettingsService

/**
 * Holds a SettingsService together with the ChargesLocalStore passed alongside it.
 */
class ChargePointApiBundle(val service: SettingsService, val scope: ChargesLocalStore)
