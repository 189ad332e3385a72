/*
 * Serializable push info that maps the campaignID and journeyID keys onto Kotlin-style property
 * names; journeyId may be null.
 */
package com.lorravo.multiplatform.storage.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PushInfoModel(
    @SerialName("campaignID") val campaignId: Long,
    @SerialName("journeyID") val journeyId: Long?,
)
