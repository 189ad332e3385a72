/*
 * Holds feedback entries split into recent and older lists.
 */
package feedback

import app.community.CommunityModel

data class GetCommunityFeedbacksUCResponse(
    val recent: List<CommunityModel>,
    val older: List<CommunityModel>,
)
