/*
 * Declares synchronous configuration accessors, none of which suspend.
 */
package app.remote

import korlibs.time.TimeSpan

interface ConfigProvider {
    fun getHttpClient(): TimeSpan
    /**
     * Nullable, so callers must handle a missing version code.
     */
    fun getVersionCode(): Int?
    fun hasCompatibleCheckinNotification(): Boolean
    fun getMinimumAppVersion(): String
    fun isRealtimeEnabled(): Boolean
}
