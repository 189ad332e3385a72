package app.pool.usecase

import app.model.PoolDetailsModel

/**
 * One pool details model as emitted by the pool details flows.
 */
class PoolDetailsItem(val details: PoolDetailsModel)
