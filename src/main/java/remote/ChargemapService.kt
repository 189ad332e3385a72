/*
 * Retrofit interface for two suspending calls that take a caller-supplied Authorization value and
 * a prebuilt request body.
 */
package remote

import app.result.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import okhttp3.RequestBody
import org.json.JSONObject

interface ChargemapService {

    /**
     * POSTs the body to the photos path of the pool with this id and yields a JSONObject on
     * success.
     */
    @POST("/v2/charging_pools/{id}/photos.json")
    suspend fun uploadPhotos(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body currentBody: RequestBody
    ): ApiResult<Throwable, JSONObject>

    /**
     * Sends a PUT with the given body to this user's path and yields Unit on success.
     */
    @PUT("/v2/users/{id}.json")
    suspend fun fetchUser(
        @Header("Authorization") token: String,
        @Path("id") userId: Long,
        @Body body: RequestBody
    ): ApiResult<Throwable, Unit>
}
