package app.remote

import app.model.ConnectorType
import app.model.CountryModel
import app.model.NetworkModel
import app.model.StationManufacturerModel
import app.model.StationModel2
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.result.ApiResult

/**
 * The list calls suspend and return typed ApiResult lists. The cached and pending getters are
 * synchronous and return untyped ArrayLists whose elements must be cast.
 */
interface CollectionService {
    suspend fun listTracks(id: Long, formatMask: String): ApiResult<Throwable, List<StationModel2>>
    suspend fun listPlaylists(query: String): ApiResult<Throwable, List<CountryModel>>
    suspend fun listAlbums(id: Long, query: String): ApiResult<Throwable, List<ConnectorType>>
    /**
     * A cursor string is taken here, unlike the other lists, which take only a query or an id.
     */
    suspend fun listFavorites(query: String, cursor: String): ApiResult<Throwable, List<NetworkModel>>
    suspend fun listSongs(playlistId: String, options: String): ApiResult<Throwable, List<CountryModel>>
    suspend fun listGenres(query: String): ApiResult<Throwable, List<StationManufacturerModel>>
    suspend fun listArtists(query: String): ApiResult<Throwable, List<VehicleBrandModel>>
    suspend fun listSeasons(id: Long, library: String): ApiResult<Throwable, List<VehicleVersionModel>>
    suspend fun listEpisodes(id: Long, values: String): ApiResult<Throwable, List<VehicleModelModel>>
    /**
     * The element type is not declared, so a wrong cast fails only at runtime.
     */
    fun getCachedAlbums(): ArrayList<*>
    fun getCachedArtists(): ArrayList<*>
    fun getCachedGenres(): ArrayList<*>
    fun getCachedTracks(): ArrayList<*>
    fun getCachedPlaylists(): ArrayList<*>
    fun getPendingUploads(): ArrayList<*>
    fun getPendingDownloads(): ArrayList<*>
}
