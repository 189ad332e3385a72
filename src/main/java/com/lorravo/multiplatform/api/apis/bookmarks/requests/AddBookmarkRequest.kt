/*
 * The JSON body that bookmarks one pool, sent under pool_id.
 */
package com.lorravo.multiplatform.api.apis.bookmarks.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddBookmarkRequest(@SerialName("pool_id") val poolId: Long)
