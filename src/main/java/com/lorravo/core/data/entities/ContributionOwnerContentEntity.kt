package com.lorravo.core.data.entities

/**
 * The owner content of a contribution, as ContributionOwnerContentEntityJsonAdapter reads and writes it:
 * "id", "user_id" and "android" are required, the other strings are optional.
 */
class ContributionOwnerContentEntity(
    val id: String,
    val userId: String,
    val name: String?,
    val primaryPhone: String?,
    val primaryPhoneCountryId: String?,
    val email: String?,
    val website: String?,
    val android: ContributionOwnerContentAndroidEntity
)
