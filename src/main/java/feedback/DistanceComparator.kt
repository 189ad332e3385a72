package feedback

import app.community.CommunityBase
import app.community.CommunityModel
import app.community.CommunityReportModel

/**
 * Orders [CommunityBase] entries by date, newest first. The date is the incident date of a
 * [CommunityReportModel], the checkin date of a [CommunityModel], otherwise [CommunityBase.getRating].
 */
class DistanceComparator : Comparator<CommunityBase> {
    override fun compare(o1: CommunityBase, o2: CommunityBase): Int {
        val date2 = (o2 as? CommunityReportModel)?.incidentDate
            ?: (o2 as? CommunityModel)?.checkinDate
            ?: o2.getRating()
        val date1 = (o1 as? CommunityReportModel)?.incidentDate
            ?: (o1 as? CommunityModel)?.checkinDate
            ?: o1.getRating()
        // Arguments are swapped so later dates sort first; equal dates compare as zero, keeping
        // their order in a stable sort.
        return compareValues(date2, date1)
    }
}
