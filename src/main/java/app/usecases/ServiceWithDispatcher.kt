/*
 * Pairs a settings service with a ChargesLocalStore for use-case code.
 */
package app.usecases

import app.remote.SettingsService

class ServiceWithDispatcher(
    val service: SettingsService,
    val dispatcher: ChargesLocalStore
)
