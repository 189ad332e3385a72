/*
 * Pairs a SettingsService with a ChargesLocalStore as one dependency holder.
 */
package app.usecases

import app.remote.SettingsService

class AccountServiceHolder(val service: SettingsService, val config: ChargesLocalStore)
