/*
 * Holds a FileUploader as its public config and passes zero to BaseComponent.
 */
package app.pool2

import app.base.BaseComponent
import app.support.data.FileUploader
import app.usecases.TokenUC

class PoolConfigHolder(
    val config: FileUploader,
    tokenUseCase: TokenUC
) : BaseComponent(0)
