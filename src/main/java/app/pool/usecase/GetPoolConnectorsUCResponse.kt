/*
 * Use-case response that carries a list of charger models as its content.
 */
package app.pool.usecase

import app.model.ChargerModel
import app.usecases.UseCaseResponse

data class GetPoolConnectorsUCResponse(override val content: List<ChargerModel>) :
    UseCaseResponse
