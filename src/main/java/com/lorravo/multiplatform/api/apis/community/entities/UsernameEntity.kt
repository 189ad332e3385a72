/*
 * Serializable wrapper that carries a single username string as its only field.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.Serializable

@Serializable
data class UsernameEntity(
  val username: String
)
