/*
 * Declares suspending archive calls. Most of them wrap their outcome in ApiResult, but listing
 * returns a Kotlin Result and deletion returns Unit directly. Callers therefore need two
 * unwrapping styles in this one interface.
 */
package app.remote

import app.subscriptions.ArchiveEntry
import app.offer.OfferModel
import app.result.ApiResult

interface ArchiveService {
    /**
     * Creation answers with an OfferModel rather than an ArchiveEntry.
     */
    suspend fun createArchive(page: Long, name: String, role: String): ApiResult<Throwable, OfferModel>
    /**
     * Returns Unit rather than a result wrapper, so a failure cannot appear in the return value
     * and can only surface as a thrown exception.
     */
    suspend fun deleteArchive(id: Long, archiveId: Long, token: String): Unit
    suspend fun getArchive(id: Long, query: Long, archiveId: String): ApiResult<Throwable, ArchiveEntry>
    /**
     * This is the only call here that uses kotlin.Result, so callers unwrap it with Result's own
     * API and not with ApiResult's.
     */
    suspend fun listArchives(id: Long, query: String): Result<List<ArchiveEntry>>
    suspend fun updateArchive(id: Long, archiveId: Long, token: String): ApiResult<Throwable, ArchiveEntry>
    /**
     * page and pageSize are nullable, and the signature leaves the meaning of null to the
     * implementation.
     */
    suspend fun listArchiveItems(id: Long, page: Int?, pageSize: Int?, token: String): ApiResult<Throwable, List<OfferModel>>
}
