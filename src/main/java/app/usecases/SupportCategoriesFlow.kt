/*
 * Acts as the given flow, mapped so that each emitted list of archive drafts becomes a
 * GetSupportCategoriesUCResponse.
 */
package app.usecases

import app.model.ArchiveDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SupportCategoriesFlow(
    private val flow: Flow<List<ArchiveDraft>>
) : Flow<GetSupportCategoriesUCResponse> by flow.map(::GetSupportCategoriesUCResponse)
