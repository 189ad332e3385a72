/*
 * Declares suspending playlist calls, each returning ApiResult. One lists Follower items, and two
 * change tracks and return Unit.
 */
package app.remote

import app.result.ApiResult
import optin.model.Follower

interface PlaylistService {
    suspend fun listPlaylistItems(pageSize: String, data: String): ApiResult<Throwable, List<Follower>>
    suspend fun addTracksToPlaylist(playlistId: List<Long>, trackId: Long, token: String): ApiResult<Throwable, Unit>
    /**
     * Takes a mutable ArrayList and a String playlist id, whereas addTracksToPlaylist takes a List
     * of Long ids.
     */
    suspend fun removeTracks(tracks: ArrayList<Long>, playlistId: String, token: String): ApiResult<Throwable, Unit>
}
