package com.lorravo.multiplatform.api.apis.bookmarks.entities

import com.lorravo.multiplatform.api.apis.calvevel.entities.PointEntity
import kotlinx.serialization.Serializable

/** A bookmarked pool of the user: its id, the date it was added and the pool's map point. */
@Serializable
data class FavoriteEntity(val id: Long, val date: String, val location: PointEntity)
