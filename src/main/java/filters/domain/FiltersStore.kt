package filters.domain

import app.usecases.RepositoryPair
import domain.amenities.GetAvailableAmenitiesUseCase

/** The sources the map filters read their networks and amenities from. */
class FiltersStore(val repositoryPair: RepositoryPair, val getAvailableAmenitiesUseCase: GetAvailableAmenitiesUseCase)
