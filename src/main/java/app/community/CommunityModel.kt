/*
 * Common Parcelable contract for community feed entries: identity, author, pool, anonymity,
 * creation time as Double and two optional responses.
 */
package app.community

import android.os.Parcelable

abstract class CommunityModel : Parcelable {

    abstract val id : Long
    abstract val user : UserModel
    abstract val poolId : Long
    abstract val poolName : String
    abstract val isAnonymous : Boolean
    abstract val creationDate : Double
    abstract val chargemapResponse : ChargemapFeedbackModel?
    abstract val partnerResponse : PartnerFeedbackResponseModel?

}
