package app.usecases

import app.remote.SettingsService

/**
 * Bundles the remote settings service with the local charges store.
 */
class DataSourcePair(
    val remote: SettingsService,
    val local: ChargesLocalStore,
)
