/*
 * Wraps an optional network reference, given as an IdNameEntity, for a contribution owner's
 * Android content.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * network defaults to null, so JSON without that key still decodes.
 */
@Serializable
class ContributionOwnerContentAndroidEntity(
    @SerialName("network")
    val network: IdNameEntity? = null,
)
