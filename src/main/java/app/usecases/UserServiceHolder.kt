/*
 * Pairs a StationService with a ChargesLocalStore as one dependency holder.
 */
package app.usecases

import app.remote.StationService

class UserServiceHolder(val service: StationService, val config: ChargesLocalStore)
