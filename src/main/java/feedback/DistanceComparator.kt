package feedback

import app.community.CommunityModel
import app.community.CommunityReportModel

/**
 * Orders [CommunityBase] entries by date, newest first. The date is the incident date of a
 * [CommunityReportModel], the checkin date of a [CommunityModel], otherwise [CommunityBase.getRating].
 */
class DistanceComparator : Comparator<CommunityModel> {
    override fun compare(o1: CommunityModel, o2: CommunityModel): Int {
        val date2 = (o2 as? CommunityReportModel)?.incidentDate
            ?: o2.creationDate
        val date1 = (o1 as? CommunityReportModel)?.incidentDate
            ?: o1.creationDate
        // Arguments are swapped so later dates sort first; equal dates compare as zero, keeping
        // their order in a stable sort.
        return compareValues(date2, date1)
    }
}
