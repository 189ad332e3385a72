/*
 * Declares two suspending calls with the same shape of Long, Long timestamp and device string.
 * Only pushChanges returns data, which is a ChangeSet.
 */
package app.remote

import app.model.ChangeSet
import app.result.ApiResult

interface SyncService {
    suspend fun pushChanges(changesId: Long, timestamp: Long, deviceId: String): ApiResult<Throwable, ChangeSet>
    suspend fun pullChanges(sessionId: Long, timestamp: Long, deviceId: String): ApiResult<Throwable, Unit>
}
