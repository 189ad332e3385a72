package app.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each emitted tag list becomes one response; collecting this collects the wrapped flow once per
 * collector.
 */
class SupportCategoriesFlow(
    private val flow: Flow<List<Tag>>
) : Flow<GetSupportCategoriesUCResponse> by flow.map(::GetSupportCategoriesUCResponse)
