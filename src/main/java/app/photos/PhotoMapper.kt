package app.photos

import app.model.PhotoModel
import com.lorravo.core.cache.entities.PhotoCacheEntity

/** A cached photo keeps one path, which stands for each of its sizes. */
object PhotoMapper {
    fun toModel(entity: PhotoCacheEntity) = PhotoModel(entity.path, entity.path, entity.path, entity.path, entity.id.toLong())
}
