/*
 * Singleton JsonSerializer for pools that adds no members of its own.
 */
package app.route2

import app.serialization.JsonSerializer

object PoolSerializer : JsonSerializer()
