package app.usecases

import app.remote.MediaService

/**
 * Checks whether a vehicle version can charge at a pool; GetChargeCompatibilityInner asks [api] for
 * each authenticated user.
 */
class GetChargeCompatibilityUC(val api: MediaService)
