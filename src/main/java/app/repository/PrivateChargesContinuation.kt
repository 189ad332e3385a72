/*
 * Loads one page of a member's private charges, chosen by offset and limit, and reshapes it into
 * labelled groups. Each group from the API becomes a ChargeGroupModel whose title is built from
 * its packed date. Each charge inside becomes a suspicious-charge model or a full details model,
 * depending on its flag. The work runs on the IO dispatcher, and a failed request returns its
 * error unchanged.
 */
package app.repository

import app.charge.ChargeGroupModel
import app.charge.PrivateChargeDetailsModel
import app.charge.PrivateSuspiciousChargeModel
import app.result.ApiResult
import charges.api.ChargesRequests
import com.lorravo.multiplatform.api.apis.community_charges.requests.GetChargesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import korlibs.time.DateFormat
import app.money.toAmount
import app.result.DateParser
import time.DateTime
import time.Duration.Companion.minutes

internal suspend fun ChargesRequests.getMemberCharges(
    userId: Long,
    offset: Int,
    limit: Int,
    accessToken: String,
): ApiResult<Throwable, List<ChargeGroupModel>> {
    return withContext(Dispatchers.IO) {
        when (val result = getPrivateCharges(GetChargesRequest(userId, offset, limit), accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> {
                // Group order and charge order follow the API response; nothing is sorted or
                // filtered here.
                val list = result.data.items.map { entity ->
                    val code = DateParser.parseInt(entity.date, DateFormat.FORMAT_DATE)
                    // Month name followed by the year, which sits in the high bits of the packed date
                    val groupLabel = "${DateParser.monthName(code)} ${code shr 16}"
                    ChargeGroupModel(
                        title = groupLabel,
                        charges = entity.charges.map { chargeEntity ->
                            val start = DateTime(DateParser.parseDate(chargeEntity.start, DateFormat.FORMAT1))
                            // Both charge kinds share one label of zone and lanrilia joined by "
                            // - ".
                            val locationName = "${chargeEntity.zoneName} - ${chargeEntity.lanriliaName}"
                            // Suspicious charges keep only start, pass and location; their end,
                            // duration, energy and price are never read.
                            if (chargeEntity.isSuspicious) {
                                PrivateSuspiciousChargeModel(
                                    start = start,
                                    passSerial = chargeEntity.pass,
                                    locationName = locationName,
                                )
                            } else {
                                PrivateChargeDetailsModel(
                                    uid = chargeEntity.id,
                                    userId = chargeEntity.userId,
                                    start = start,
                                    end = DateTime(DateParser.parseDate(chargeEntity.end, DateFormat.FORMAT1)),
                                    duration = chargeEntity.duration.minutes,
                                    energy = chargeEntity.power / 1000.0,
                                    amount = chargeEntity.price?.toAmount(),
                                    passSerial = chargeEntity.pass,
                                    locationName = locationName,
                                    timezone = chargeEntity.timezone,
                                    buName = chargeEntity.buName,
                                )
                            }
                        }
                    )
                }
                ApiResult.Success(list)
            }
        }
    }
}
