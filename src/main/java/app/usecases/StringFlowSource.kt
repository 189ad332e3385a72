/*
 * Contract for loading a flow, of any element type, by string id.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow

interface StringFlowSource {
    fun load(id: String): Flow<*>
}
