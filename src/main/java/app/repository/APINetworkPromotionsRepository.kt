/*
 * Serves the network promotions profile, sorting promotion networks into five percent bands and
 * keeping a same-day copy in Storage. getProfile first decodes the JSON saved under
 * "SavedNetworkPromotions" and rebuilds a model from it through the mapper objects. If that save
 * is dated today in the device's zone, it is returned without a request. Otherwise
 * getInProgressPromotions is called and its items are bucketed by percent. The bands are written
 * back through the content getters with today's date, or the key is deleted when every band is
 * empty.
 */
package app.repository

import app.promotions.PromotionsApi
import app.remote.ProfileService
import app.result.ApiResult
import app.result.AuthFailure
import app.result.DateParser
import app.result.successMaybe
import app.result.flatMap
import app.storage.Storage
import api.network.StatusCodes
import korlibs.time.format
import java.time.Instant
import java.time.ZoneId
import com.lorravo.multiplatform.storage.models.SavedNetworkPromotions
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import network.promotions.LessThanFivePercentNetworkPromotionModel as LessThanFivePercentModel
import network.promotions.MoreThanOrEqualToFifteenPercentModel
import network.promotions.MoreThanOrEqualToFivePercentNetworkPromotionModel as MoreThanOrEqualToFivePercentModel
import network.promotions.MoreThanOrEqualToTenPercentModel
import network.promotions.MoreThanOrEqualToTwentyPercentModel
import network.promotions.NetworkPromotionsModel
import network.promotions2.FifthPromotionsContentGetter
import network.promotions2.FirstPromotionsContentGetter
import network.promotions2.FourthPromotionsContentGetter
import network.promotions2.PromotionsFifthMapper
import network.promotions2.PromotionsFirstMapper
import network.promotions2.PromotionsFourthMapper
import network.promotions2.PromotionsSecondMapper
import network.promotions2.PromotionsThirdMapper
import network.promotions2.SecondPromotionsContentGetter
import network.promotions2.ThirdPromotionsContentGetter

class APINetworkPromotionsRepository(
    private val apiService: PromotionsApi,
    private val cache: Storage,
) : ProfileService {
    override suspend fun getProfile(
        locale: String,
    ): ApiResult<Throwable, NetworkPromotionsModel> {
        // Stays null when nothing is cached or every cached band rebuilds to null; it is read only
        // on the same-day path.
        var result: NetworkPromotionsModel? = null

        // A missing key skips the cache. Stored text that is not valid JSON for
        // SavedNetworkPromotions makes decodeFromString throw.
        val savedPromotions = cache
            .getString(key = "SavedNetworkPromotions")
            ?.let { Json.decodeFromString<SavedNetworkPromotions>(it) }

        // The saved field names are offset from the model's bands, matching how they are written
        // below. lessThanTenPercent holds the 5 to under 10 band, lessThanFifteenPercent the 10 to
        // under 15 band, lessThanTwentyPercent the 15 to under 20 band, and moreThanTwentyPercent
        // the 20 and over band. An empty saved list is passed to transform as null.
        savedPromotions
            ?.let { cached ->
                result = NetworkPromotionsModel(
                    lessThanFivePercent = StatusCodes.transform(PromotionsFirstMapper, cached.lessThanFivePercent.takeIf { it.isNotEmpty() }),
                    moreThanOrEqualToFivePercent = StatusCodes.transform(PromotionsThirdMapper, cached.lessThanTenPercent.takeIf { it.isNotEmpty() }),
                    moreThanOrEqualToTenPercent = StatusCodes.transform(PromotionsFourthMapper, cached.lessThanFifteenPercent.takeIf { it.isNotEmpty() }),
                    moreThanOrEqualToFifteenPercent = StatusCodes.transform(PromotionsSecondMapper, cached.lessThanTwentyPercent.takeIf { it.isNotEmpty() }),
                    moreThanOrEqualToTwentyPercent = StatusCodes.transform(PromotionsFifthMapper, cached.moreThanTwentyPercent.takeIf { it.isNotEmpty() }),
                )

                // A rebuild where all five bands are null counts as having no cached result.
                if (result?.lessThanFivePercent == null &&
                    result?.moreThanOrEqualToFivePercent == null &&
                    result?.moreThanOrEqualToTenPercent == null &&
                    result?.moreThanOrEqualToFifteenPercent == null &&
                    result?.moreThanOrEqualToTwentyPercent == null
                ) {
                    result = null
                }
            }

        // The cached promotions are only used on the day they were saved
        val savedDate = savedPromotions?.date
        // The saved date is parsed with the same storageFormat used when writing, so the two
        // formats must stay identical for this check to match.
        if (savedDate != null &&
            isSameDay(DateParser.parse(savedDate, DateParser.storageFormat()), System.currentTimeMillis().toDouble())
        ) {
            // A same-day save that rebuilt to null throws AuthFailure out of getProfile rather
            // than falling through to the request.
            return (result ?: throw AuthFailure).successMaybe()
        }

        // Each band keeps only distinct networks, but a network with items at several percents
        // appears in every matching band. For items (A, 3), (A, 12) and (B, 12), the under 5 band
        // is [A] and the 10 to under 15 band is [A, B]. Bands with no items stay null, and percent
        // is compared with unsigned literals.
        return apiService
            .getInProgressPromotions(
                locale,
            )
            .flatMap { response ->
                val updatedResult = NetworkPromotionsModel(
                    lessThanFivePercent = response.items
                        .filter { it.percent < 5u }
                        .map { it.network }
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                        ?.let { LessThanFivePercentModel(it) },
                    moreThanOrEqualToFivePercent = response.items
                        .filter { it.percent >= 5u && it.percent < 10u }
                        .map { it.network }
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                        ?.let { MoreThanOrEqualToFivePercentModel(it) },
                    moreThanOrEqualToTenPercent = response.items
                        .filter { it.percent >= 10u && it.percent < 15u }
                        .map { it.network }
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                        ?.let { MoreThanOrEqualToTenPercentModel(it) },
                    moreThanOrEqualToFifteenPercent = response.items
                        .filter { it.percent >= 15u && it.percent < 20u }
                        .map { it.network }
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                        ?.let { MoreThanOrEqualToFifteenPercentModel(it) },
                    moreThanOrEqualToTwentyPercent = response.items
                        .filter { it.percent >= 20u }
                        .map { it.network }
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                        ?.let { MoreThanOrEqualToTwentyPercentModel(it) },
                ).takeIf {
                    // An empty items list, or any response that fills no band, makes updatedResult
                    // null.
                    it.lessThanFivePercent != null ||
                        it.moreThanOrEqualToFivePercent != null ||
                        it.moreThanOrEqualToTenPercent != null ||
                        it.moreThanOrEqualToFifteenPercent != null ||
                        it.moreThanOrEqualToTwentyPercent != null
                }

                // The date is the current time in storageFormat. A null band is saved as an empty
                // list, which the read path above turns back into null.
                val saved = updatedResult?.let { promotions ->
                    SavedNetworkPromotions(
                        date = DateParser.storageFormat().format(System.currentTimeMillis().toDouble()),
                        lessThanFivePercent = promotions.lessThanFivePercent
                            ?.let { StatusCodes.transform(FirstPromotionsContentGetter, it) }
                            ?: emptyList(),
                        lessThanTenPercent = promotions.moreThanOrEqualToFivePercent
                            ?.let { StatusCodes.transform(ThirdPromotionsContentGetter, it) }
                            ?: emptyList(),
                        lessThanFifteenPercent = promotions.moreThanOrEqualToTenPercent
                            ?.let { StatusCodes.transform(FourthPromotionsContentGetter, it) }
                            ?: emptyList(),
                        lessThanTwentyPercent = promotions.moreThanOrEqualToFifteenPercent
                            ?.let { StatusCodes.transform(SecondPromotionsContentGetter, it) }
                            ?: emptyList(),
                        moreThanTwentyPercent = promotions.moreThanOrEqualToTwentyPercent
                            ?.let { StatusCodes.transform(FifthPromotionsContentGetter, it) }
                            ?: emptyList(),
                    )
                }

                if (saved != null) {
                    cache.putString(key = "SavedNetworkPromotions", value = Json.encodeToString(saved))
                } else {
                    // With no bands the key is deleted, so the next call requests again instead of
                    // reading an outdated save. AuthFailure is then thrown from inside the flatMap
                    // block.
                    cache.remove(key = "SavedNetworkPromotions")
                }

                (updatedResult ?: throw AuthFailure).successMaybe()
            }
    }

    /**
     * Both values are epoch milliseconds held as Double, truncated to Long and converted to dates
     * in the device's current zone. For example, 23:30 and 00:10 on the next local day compare as
     * different days even though they are 40 minutes apart.
     */
    private fun isSameDay(first: Double, second: Double) =
        Instant.ofEpochMilli(first.toLong()).atZone(ZoneId.systemDefault()).toLocalDate() ==
            Instant.ofEpochMilli(second.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
}
