package app.di2

import org.koin.core.scope.Scope
import api.network.GenericRequest
import api.network.addPathSegment
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

// Kotlin class of the given Java class; the scope and parameters must not be null.
fun classOf(
  scope: Scope,
  scopeName: String,
  params: ParametersHolder,
  paramsName: String,
  type: Class<*>,
): KClass<*> = type.kotlin

// Appends the segment to the first request and the id to the second.
fun addPair(request: GenericRequest, segment: String, id: Long, idRequest: GenericRequest) {
  // Both requests are changed in place; passing the same request twice appends segment then id.
  request.addPathSegment(segment)
  // The id goes in as its decimal text, so 42 becomes the segment "42".
  idRequest.addPathSegment(id.toString())
}
