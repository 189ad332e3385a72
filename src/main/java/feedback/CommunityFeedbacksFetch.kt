/*
 * Fetches feedbacks for a token and query, splits a success into entries from the last 90 days and
 * older ones, sorts each newest first and emits the response; a failure keeps its error.
 */
package feedback

import app.model.AuthenticatedTokenModel
import app.model.SortOrder
import app.search.SearchOptions
import app.result.ApiResult
import app.result.emitToFlow as emitResult
import app.community.CommunityModel
import app.community.CommunityReportModel
import korlibs.time.DateTime
import korlibs.time.DateTimeSpan
import kotlinx.coroutines.flow.FlowCollector

suspend fun CommunityFeedbacksFetch(
    collector: FlowCollector<GetCommunityFeedbacksUCResponse>,
    repository: GetCommunityFeedbacksUC,
    location: AuthenticatedTokenModel,
    radius: Long,
    filter: SortOrder?,
    sort: SearchOptions,
) {
    val result = repository.channelService.getFeedbacks(
        location.token.value,
        radius,
        filter,
        sort,
    )

    val response: ApiResult<Throwable, GetCommunityFeedbacksUCResponse> = when (result) {
        is ApiResult.Failure -> ApiResult.Failure(result.error)
        is ApiResult.Success -> {
            val (live, archived) = result.value
                .groupBy {
                    // Reports use their incident date, falling back to the creation date when it
                    // is null; other entries use the creation date.
                    val date = (it as? CommunityReportModel)?.incidentDate ?: it.creationDate
                    // Entries dated within the last 90 days count as recent.
                    val threshold = DateTime.now() - DateTimeSpan(days = 90)
                    // The threshold is recomputed for each entry, and the comparison is strict, so
                    // an entry dated exactly at the threshold goes to the older list.
                    date > threshold.unixMillisDouble
                }
                .let { map ->
                    val live = map[true] ?: emptyList()
                    // A missing group, for example when no entry is recent, becomes an empty list,
                    // so both lists are always present.
                    val archived = map[false] ?: emptyList()
                    Pair(live, archived)
                }

            ApiResult.Success(
                GetCommunityFeedbacksUCResponse(
                    recent = live.sortedWith(DistanceComparator()),
                    older = archived.sortedWith(DistanceComparator()),
                ),
            )
        }
    }

    emitResult(response, collector)
}
