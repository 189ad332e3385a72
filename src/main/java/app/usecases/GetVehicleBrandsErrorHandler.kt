package app.usecases

import app.errors.mapException

// Catch handler that rethrows the mapped exception.
class GetVehicleBrandsErrorHandler : FlowErrorHandler by { throw mapException(it) }
