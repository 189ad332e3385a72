/*
 * Holds a decoded Jawg response, keeping only its list of features.
 */
package com.lorravo.multiplatform.api.apis.jawg.entities

import kotlinx.serialization.Serializable

@Serializable
data class JawgResponseEntity(val features: List<JawgFeatureEntity>)
