package api.planner

import io.ktor.http.isSuccess
import app.billy.FormEncoder
import app.billy.RequestPreparer
import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.planner.entities.SavedRouteEntity
import io.ktor.http.appendPathSegments
import errors.ErrorMapper
import api.network.HttpMethodMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import kotlinx.serialization.json.decodeFromJsonElement
import api.network.GenericRequest
import api.network.HttpBody
import api.network.JsonProvider
import errors.ErrorReporter

class RoutePlannerAPI {


    suspend fun getCompatiblePoolIds(client: HttpClient, request: GenericRequest): String? {
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(PlannerUrlBuilder(request.host, request.segmentsPath, request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            // The same builder is passed twice, once for the received and once for the sent
            // content type.
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach {
                header(HttpMethodMapper.toHeaderName(it.first), it.second)
            }
            request.requestContent?.also {
                when (it) {
                    is HttpBody.TypedBody<*> -> setBody(it.content, it.typeInfo)
                    is HttpBody.FormBody -> {
                        val parameters2 = Parameters.build {
                            it.parameters.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                        // Form parameters are copied into a fresh Parameters first; duplicate keys
                        // are kept as repeated values because append does not replace.
                        FormEncoder.encode(parameters2, this, null)
                    }
                    is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData(PlannerFormBuilder(it))))
                }
            }
        }
        // The statement is executed right away; the response is read inside the try so body
        // decoding failures also reach the fallback.
        val statement = HttpStatement(httpRequestBuilder, client)
        val response = statement.execute()
        try {
            // Checked before the success test so this status always surfaces as AuthFailure, which
            // the catch below then passes to the fallback and reporter like any other exception.
            if (response.status == HttpStatusCode.d) throw AuthFailure
            when (response.status.isSuccess()) {
                true -> return response.body<String>()
                // A non-success status is turned into an exception so it takes the same fallback
                // path as transport or decoding failures.
                false -> throw ServerResponseException(response, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to a result decoded from the error's JSON payload, else throws the reported error
            val decoded = try {
                ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<String>(it) }
            } catch (e2: Exception) {
                null
            }
            // A null result from the fallback is treated as no result, so the caller never
            // receives null from this path; it gets the reported exception instead.
            if (decoded != null) return decoded
            throw ErrorReporter.report(e)
        }
    }

    /**
     * Same request and error pipeline as getCompatiblePoolIds; only the decoded type differs, so
     * changes to one usually belong in both.
     */
    suspend fun getRoutes(client: HttpClient, request: GenericRequest): List<SavedRouteEntity>? {
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(PlannerUrlBuilder(request.host, request.segmentsPath, request.queries))
            method = HttpMethodMapper.toHttpMethod(request.method)
            RequestPreparer.prepare(request.contentTypeReceived, this, request.contentTypeSent, this)
            request.headers.forEach {
                header(HttpMethodMapper.toHeaderName(it.first), it.second)
            }
            request.requestContent?.also {
                when (it) {
                    is HttpBody.TypedBody<*> -> setBody(it.content, it.typeInfo)
                    is HttpBody.FormBody -> {
                        val parameters2 = Parameters.build {
                            it.parameters.forEach { (key, value) ->
                                append(key, value)
                            }
                        }
                        FormEncoder.encode(parameters2, this, null)
                    }
                    is HttpBody.EmptyBody -> setBody(MultiPartFormDataContent(formData(PlannerFormBuilder(it))))
                }
            }
        }
        val statement = HttpStatement(httpRequestBuilder, client)
        val response = statement.execute()
        try {
            if (response.status == HttpStatusCode.d) throw AuthFailure
            when (response.status.isSuccess()) {
                true -> return response.body<List<SavedRouteEntity>>()
                false -> throw ServerResponseException(response, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to a result decoded from the error's JSON payload, else throws the reported error
            val decoded = try {
                ErrorMapper.map(e)?.let { JsonProvider.json.decodeFromJsonElement<List<SavedRouteEntity>>(it) }
            } catch (e2: Exception) {
                null
            }
            if (decoded != null) return decoded
            throw ErrorReporter.report(e)
        }
    }

    private class PlannerUrlBuilder(
        private val host: String,
        private val segmentsPath: List<String>,
        private val queries: List<Pair<String, String>>
    ) : (URLBuilder, URLBuilder) -> Unit {
        /**
         * Both parameters are URLBuilder; only the first one is modified.
         */
        override fun invoke(urlBuilder: URLBuilder, url: URLBuilder) {
            with(urlBuilder) {
                this.host = this@PlannerUrlBuilder.host
                protocol = URLProtocol.d
                appendPathSegments(this@PlannerUrlBuilder.segmentsPath)
                // Queries are appended in list order, and repeated names produce repeated query
                // parameters.
                queries.forEach { (first, second) -> parameters.append(first, second) }
            }
        }
    }

    private class PlannerFormBuilder(
        private val body: HttpBody
    ) : (FormBuilder) -> Unit {
        override fun invoke(formBuilder: FormBuilder) {
            // Building multipart parts is not supported and always fails
            body as HttpBody.EmptyBody
            // Any EmptyBody request therefore fails while the multipart form is built, before the
            // request is sent.
            throw NullPointerException()
        }
    }

}
