package app.photos

import app.model.PhotoModel
import com.lorravo.core.cache.entities.PhotoCacheEntity
import com.lorravo.multiplatform.api.apis.community.entities.PoolPhotoEntity

/** A cached photo keeps one path, which stands for each of its sizes. */
object PhotoMapper {
    fun toModel(entity: PhotoCacheEntity) = PhotoModel(entity.path, entity.path, entity.path, entity.path, entity.id.toLong())
}

/** A pool photo's one file stands for each of its sizes. */
fun PoolPhotoEntity.toPhoto() = PhotoModel(fileName, fileName, fileName, fileName, id)
