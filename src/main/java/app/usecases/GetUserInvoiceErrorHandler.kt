package app.usecases

import app.errors.mapException

// Catch handler that rethrows the mapped exception.
class GetUserInvoiceErrorHandler : FlowErrorHandler by { throw mapException(it) }
