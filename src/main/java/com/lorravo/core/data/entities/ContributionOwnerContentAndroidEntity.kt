/*
 * Holds an owner's optional phone country and network, both nullable.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionOwnerContentAndroidEntity(
    val phoneCountry: CountryEntity?,
    val network: NetworkEntity?
)
