package api.network

import kotlinx.serialization.json.Json

/**
 * The Json instance is built on first access and then shared by every caller.
 */
private val jsonLazy = lazy {
    Json {
        f = true
        d = false
        c = true
        l = true
        i = false
    }
}

val json by jsonLazy
