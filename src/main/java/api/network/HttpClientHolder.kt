package api.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

/** The one HttpClient every API client shares; tests hand it a client on a local fake. */
object HttpClientHolder {
    @Volatile
    private var instance: HttpClient? = null

    @get:JvmName("client")
    var client: HttpClient
        get() = instance ?: synchronized(this) {
            instance ?: HttpClient(OkHttp) { installDefaults(60_000) }.also { instance = it }
        }
        set(value) {
            instance = value
        }

    fun getClient(): HttpClient = client
}
