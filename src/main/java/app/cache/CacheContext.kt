/*
 * Holds the auth session; the Moshi argument is not kept as a property.
 */
package app.cache

import com.squareup.moshi.Moshi

class CacheContext(
    json: Moshi,
    val session: AuthSession
) {
}
