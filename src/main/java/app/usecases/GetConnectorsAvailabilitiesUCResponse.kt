package app.usecases

import app.model.EvseAvailabilityModel

/**
 * Represents the connector availability response.
 *
 * @property content  the [EvseAvailabilityModel] of the connectors.
 */
data class GetConnectorsAvailabilitiesUCResponse(override val content: EvseAvailabilityModel): UseCaseResponse
