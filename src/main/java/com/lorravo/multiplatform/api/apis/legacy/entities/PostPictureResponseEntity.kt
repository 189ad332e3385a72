/*
 * Sealed serializable root; decoding picks the subtype by a class discriminator.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable

@Serializable
sealed interface PostPictureResponseEntity
