/*
 * Declares a stream of login results observed for a given key and secret.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow

interface KeyPairFlowProvider {
    fun observeValue(key: String, secret: String): Flow<Result<LoginResponse>>
}
