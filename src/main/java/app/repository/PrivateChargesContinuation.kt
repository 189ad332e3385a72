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
import korlibs.time.TimeSpan
import korlibs.time.minutes

/**
 * Loads one page of private charges, starting at offset and taking up to limit items, grouped into
 * labelled lists.
 */
private suspend fun ChargesRequests.fetchPrivateCharges(
    userId: Long,
    offset: Int,
    limit: Int,
    accessToken: String,
): ApiResult<Throwable, List<ChargeGroupModel>> {
    // The request and mapping run on the IO dispatcher, so callers may call this from any context.
    return withContext(Dispatchers.IO) {
        when (val result = getPrivateCharges(GetChargesRequest(offset, limit, userId), accessToken)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> {
                val list = result.data.items.map { entity ->
                    val code = decodeLabelBits(entity.code, DateFormat.b)
                    // Month name followed by the year, which sits in the high bits of the packed date
                    val groupLabel = "${u00.a_2.b(code).a(currentLocale())} ${code shr 16}"
                    // Each group keeps the order of the charges as returned by the API.
                    ChargeGroupModel(
                        label = groupLabel,
                        charges = entity.charges.map { chargeEntity ->
                            val start = parseTime(chargeEntity.start, DateFormat.FORMAT1)
                            // Both charge kinds share one label of zone and lanrilia joined by "
                            // - ".
                            val locationName = "${chargeEntity.zoneName} - ${chargeEntity.lanriliaName}"
                            // Suspicious charges keep only start, pass and location; the other
                            // fields are dropped.
                            if (chargeEntity.isSuspicious) {
                                PrivateSuspiciousChargeModel(
                                    start = start,
                                    passSerial = chargeEntity.pass,
                                    locationName = locationName,
                                )
                            } else {
                                // Energy is power divided by 1000 with integer or numeric division
                                // as the type allows, so 7400 becomes 7.4 or 7; the amount stays
                                // null when the price is missing.
                                PrivateChargeDetailsModel(
                                    uid = chargeEntity.id,
                                    userId = chargeEntity.userId,
                                    start = start,
                                    end = parseTimeWithFormats(chargeEntity.end, DateFormat.FORMAT1),
                                    duration = chargeEntity.duration.minutes,
                                    energy = chargeEntity.power / 1000,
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
                // An empty items list yields a success holding an empty list.
                ApiResult.Success(list)
            }
        }
    }
}
