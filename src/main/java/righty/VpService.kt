package righty

import com.lorravo.multiplatform.api.apis.righty.entities.FeaturesEntity

/** The features (rights) API: the user's features, or the defaults for an editorial id. */
interface VpService {
    suspend fun getFeatures(editorialId: Long, accessToken: String): Result<FeaturesEntity>
    suspend fun getDefaultFeatures(accessToken: String): Result<FeaturesEntity>
}

typealias FeaturesService = VpService
