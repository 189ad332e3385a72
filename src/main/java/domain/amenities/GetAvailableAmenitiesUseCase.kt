/*
 * Holds the repository whose amenity source the flow collector reads.
 */
package domain.amenities

import app.usecases.ConnectorRepositoryHolder

class GetAvailableAmenitiesUseCase(val repository: ConnectorRepositoryHolder)
