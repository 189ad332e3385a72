/*
 * Gives a connector's Android-specific connector and current types as id references.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * currentType defaults to null, so JSON without current_type_android still decodes.
 */
@Serializable
class ContributionConnectorAndroidEntity(
    @SerialName("connector_type_android")
    val connectorType: IdEntity,
    @SerialName("current_type_android")
    val currentType: IdEntity? = null,
)
