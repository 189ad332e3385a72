/*
 * Carries a collection service and a DataRepository together as one value.
 */
package app.usecases

import app.remote.CollectionService

class TokenSourcePair(val tokenRepository: CollectionService, val tokenSource: DataRepository)
