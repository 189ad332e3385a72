/*
 * Holds a SettingsService and a DataRepository, named dispatchers, as public properties.
 */
package app.usecases

import app.remote.SettingsService

class RemoteServices(
    val api: SettingsService,
    val dispatchers: DataRepository
)
