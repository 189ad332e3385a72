package app.pool2

import app.usecases.GetPoolsResponse

/** Collect step of GetPoolsForRouteAndCacheIconsUC.invoke: caches the icons of the received pools */
internal class RouteCacheIconsCoroutine(
    private val useCase: GetPoolsForRouteAndCacheIconsUC
) {
    /**
     * Every item of the response content is handed on; cacheIconsForKMM itself keeps only the
     * chapters.
     */
    suspend fun invoke(rawResult: GetPoolsResponse) {
        val routes = rawResult.content

        useCase.cacheIconsForKMM(routes)
    }
}
