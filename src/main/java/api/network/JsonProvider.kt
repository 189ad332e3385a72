/*
 * Holds one lazily built Json that ignores unknown keys and accepts alternative names, and every
 * accessor returns that same instance.
 */
package api.network

import kotlinx.serialization.json.Json
object JsonProvider {
    val json by lazy {
        Json {
            prettyPrint = true
            isLenient = false
            ignoreUnknownKeys = true
            useAlternativeNames = true
            useArrayPolymorphism = false
        }
    }

    @JvmName("provideJson")
    fun getJson(): Json = json
    fun get() = json
    fun create() = json
    fun json() = json
}
