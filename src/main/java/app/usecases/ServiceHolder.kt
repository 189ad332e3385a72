package app.usecases

import app.remote.StatsService

/**
 * Wraps a single stats service with no added behavior.
 */
class ServiceHolder(val service: StatsService)
