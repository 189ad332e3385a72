/*
 * Holds a ListUseCaseFactory as its public api and passes zero to BaseComponent.
 */
package app.pool2

import app.base.BaseComponent
import app.usecases.ListUseCaseFactory

class PoolDataHolder(val api: ListUseCaseFactory) : BaseComponent(0)
