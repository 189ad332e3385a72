/*
 * Groups a DownloadService, SendVelnoVoUC, FilterStateStore and TokenUC. SendPoolContinuation
 * reads the first three to send a pool.
 */
package app.pool2

import app.base.BaseComponent
import app.cache.FilterStateStore
import app.remote.DownloadService
import app.usecases.TokenUC

class PoolUseCaseDependencies(
    val repository: DownloadService,
    val sender: SendVelnoVoUC,
    val dispatcher: FilterStateStore,
    val settings: TokenUC
) : BaseComponent(0)
