/*
 * Adds no members; subclasses get ApiResponseInterceptor's behaviour through this abstract base.
 */
package app.json

import net.rentarex.ApiResponseInterceptor

abstract class JsonConverterBase : ApiResponseInterceptor()
