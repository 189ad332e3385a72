/*
 * Use-case response carrying an ArchiveDraft as its content.
 */
package app.usecases

import app.model.ArchiveDraft

data class GetSupportCategoryUCResponse(override val content: ArchiveDraft) : UseCaseResponse
