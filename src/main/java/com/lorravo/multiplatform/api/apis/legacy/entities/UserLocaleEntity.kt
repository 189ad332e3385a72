/*
 * Pairs the read language and country entities into one serializable user locale.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable

@Serializable
data class UserLocaleEntity(
    val language: UserLocaleLanguageEntity,
    val country: UserLocaleCountryEntity,
)
