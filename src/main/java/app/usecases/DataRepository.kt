package app.usecases

/** The token and settings source that use cases are handed with their API service (TokenUC implements it). */
typealias DataRepository = ChargesLocalStore
