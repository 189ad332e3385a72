/*
 * Declares suspending tag calls. One lists all ArchiveDraft entries, one lists the Archive items
 * for one draft, and one sends a draft with three strings and returns Unit.
 */
package app.remote

import app.model.Archive
import app.model.ArchiveDraft
import app.result.ApiResult

interface TagService {
    suspend fun listTags(): ApiResult<Throwable, List<ArchiveDraft>>
    suspend fun listTagsFor(archiveDraft: ArchiveDraft): ApiResult<Throwable, List<Archive>>
    /**
     * All three String arguments come after the draft, so their order cannot be checked by type.
     */
    suspend fun tagArchive(color: ArchiveDraft, action: String, sort: String, token: String): ApiResult<Throwable, Unit>
}
