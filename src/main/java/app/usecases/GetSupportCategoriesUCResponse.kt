/*
 * Use-case response wrapping a list of ArchiveDraft items as its content.
 */
package app.usecases

import app.model.ArchiveDraft

data class GetSupportCategoriesUCResponse(override val content: List<ArchiveDraft>) : UseCaseResponse
