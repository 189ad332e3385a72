/*
 * Pairs a SettingsService with a DataRepository as one dependency holder.
 */
package app.usecases

import app.remote.SettingsService

class ServiceAndMapper(val service: SettingsService, val mapper: DataRepository) {
}
