/*
 * Checks the overall progress that SendVelnoVoUC reports while uploading several photos. A fake
 * SessionService hands TokenUC a signed-in user, and a fake FileUploader reports 0.5 then 1 for
 * each file before returning a photo. With two files, each file's progress is scaled into its
 * share of the whole. The callback therefore sees 0.25 and 0.5 for the first file, then 0.75 and 1
 * for the second.
 */
package app.gallery

import android.app.Application
import app.model.AnonymousTokenModel
import app.model.AuthenticatedTokenModel
import app.model.DeviceInfo
import app.model.Photo
import app.model.PhotoModel
import app.model.TokenValue
import app.pool2.SendVelnoVoProgressListener
import app.pool2.SendVelnoVoUC
import app.remote.SessionService
import app.result.ApiResult
import app.support.data.FileUploader
import app.usecases.TokenUC
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import time.DateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoUploadProgressTest {
    @Test
    fun progressCountsThePhotosAlreadySentAndEndsAtOne() = runBlocking {
        // User id 7 with both tokens dated DateTime(0.0). login, registerDevice and refreshToken
        // all return this same user.
        val user = Result.success(AuthenticatedTokenModel(TokenValue("user", DateTime(0.0)), TokenValue("refresh", DateTime(0.0)), 7, "a@b.c"))
        val sessions = object : SessionService {
            override suspend fun getCurrentUser() = user
            override suspend fun getSession() = Result.success(AnonymousTokenModel(TokenValue("anon", DateTime(0.0))))
            override suspend fun login(userId: String, password: String) = user
            override suspend fun registerDevice(deviceId: DeviceInfo, platform: String) = user
            override suspend fun refreshToken(id: Long, email: String, token: String, platform: String): Any = user
            override fun logout() {}
        }
        // The file is never read, so the two files need not exist on disk.
        val uploader = object : FileUploader {  // each photo reports half, then all of its bytes
            override suspend fun upload(token: String, poolId: Long, file: File, progressListener: SendVelnoVoProgressListener): ApiResult<Throwable, Photo> {
                progressListener(0.5f)
                progressListener(1f)
                return ApiResult.Success(PhotoModel("u", "u", "u", "u", 1))
            }
        }
        val seen = mutableListOf<Float>()
        // Pool id 0L and two files. first() collects the flow only until its first value arrives.
        SendVelnoVoUC(uploader, TokenUC(sessions)).invoke(0L, listOf(File("a.jpg"), File("b.jpg"))) { seen += it }.first()
        // Traced: (0 + 0.5) / 2 = 0.25, (0 + 1) / 2 = 0.5, (1 + 0.5) / 2 = 0.75, (1 + 1) / 2 = 1.
        // Each is exact in binary floating point, so list equality holds without a tolerance.
        assertEquals(listOf(0.25f, 0.5f, 0.75f, 1f), seen)
    }
}
