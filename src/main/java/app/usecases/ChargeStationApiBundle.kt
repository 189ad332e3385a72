/*
 * Only holds a settings service and a local store; declares no behaviour.
 */
package app.usecases

import app.usecases.ChargesLocalStore
import app.remote.SettingsService

class ChargeStationApiBundle(val service: SettingsService, val scope: ChargesLocalStore)
