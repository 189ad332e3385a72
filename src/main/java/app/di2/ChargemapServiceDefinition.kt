package app.di2

import app.json.ConverterFactory
import app.json.EmptyJsonArrayDecoder
import app.json.JsonDecoder
import app.json.JsonListDecoder
import app.json.ResponseResultMapper
import app.legacy.LegacyApiImpl
import geo.json.MoshiHolder
import net.rentarex.CallAdapterFactory
import okhttp3.Call
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.ChargemapService
import remote.RemoteServiceImpl
import retrofit2.Retrofit

/** Builds the Retrofit service of the v2 endpoints; each call goes to the API host of the current environment. */
object ChargemapServiceDefinition : (Scope, ParametersHolder) -> ChargemapService {
  /** Interceptors the client runs after its own, nearest the network: none in the app; a test answers the calls with one. */
  val interceptors = mutableListOf<okhttp3.Interceptor>()
  override fun invoke(scope: Scope, params: ParametersHolder): ChargemapService {
    val client = OkHttpClient.Builder().addInterceptor(RemoteServiceImpl()).apply { interceptors.forEach { addInterceptor(it) } }.build()
    val moshi = MoshiHolder.getMoshi()
    return Retrofit.Builder().baseUrl("https://localhost/")
        .callFactory(Call.Factory { client.newCall(it.newBuilder().url(it.url.newBuilder().host(LegacyApiImpl.getApiHost()).build()).build()) })
        .addConverterFactory(ConverterFactory(JsonDecoder(moshi), EmptyJsonArrayDecoder, JsonListDecoder(moshi)))
        .addCallAdapterFactory(CallAdapterFactory(ResponseResultMapper())).build().create(ChargemapService::class.java)
  }
}
