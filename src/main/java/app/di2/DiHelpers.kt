package app.di2

import injection.KoinScope
import api.network.GenericRequest
import network.addPathSegment
import parameters.DefinitionParams
import kotlin.reflect.KClass

// Kotlin class of the given Java class; the scope and parameters must not be null.
fun classOf(
  scope: KoinScope,
  scopeName: String,
  params: DefinitionParams,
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
