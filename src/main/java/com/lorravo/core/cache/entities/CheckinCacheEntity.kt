/*
 * Data class that Moshi serializes through CheckinCacheEntityJsonAdapter. Six vals fix the type
 * and pool fields. The other seventeen properties are vars that can change after creation. Of
 * those, checkinDuration and checkinStartTime stay non-null, and the remaining fifteen may be
 * null.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckinCacheEntity(
    val type: String,
    val poolID: String,
    val poolName: String,
    val poolSlug: String,
    val poolCountry: String,
    val poolIsCompatible: Boolean,
    var checkinDuration: String,
    var checkinStartTime: String,
    var connectorID: String?,
    var connectorSlug: String?,
    var connectorName: String?,
    var position: PositionCacheEntity?,
    var checkinID: String?,
    var vehicleBrand: IdNameCacheEntity?,
    var vehicleModel: IdNameCacheEntity?,
    var vehicleVersion: IdNameCacheEntity?,
    var vehicleEngine: String?,
    var isAutoClose: Boolean?,
    var isAnonymous: Boolean?,
    var job: String?,
    var failReasonID: String?,
    var comment: String?,
    var rating: Float?
)
