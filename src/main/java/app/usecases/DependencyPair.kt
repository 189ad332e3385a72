package app.usecases

import app.remote.SettingsService

/**
 * Groups the settings service with the charges local store for use by a single use case.
 */
class DependencyPair(
    val repository: SettingsService,
    val apiClient: ChargesLocalStore
)
