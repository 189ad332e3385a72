package feedback

import app.community.CommunityBase

/**
 * Recent holds entries from the last 90 days; older holds the rest; both newest first.
 */
data class GetCommunityFeedbacksUCResponse(
    val recent: List<CommunityBase>,
    val older: List<CommunityBase>,
)
