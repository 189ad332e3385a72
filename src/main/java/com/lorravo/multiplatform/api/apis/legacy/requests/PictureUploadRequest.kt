/*
 * Serializable picture upload holding a nullable comment, a target pool id and the raw image
 * bytes.
 */
package com.lorravo.multiplatform.api.apis.legacy.requests

import kotlinx.serialization.Serializable

@Serializable
class PictureUploadRequest(
    val comment:String?,
    val poolId: Long,
    val image: ByteArray,
)
