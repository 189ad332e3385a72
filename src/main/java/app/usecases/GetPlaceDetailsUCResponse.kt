/*
 * Use-case response whose content is a single Subscription2.
 */
package app.usecases

import app.model.Subscription2

data class GetPlaceDetailsUCResponse(override val content: Subscription2) : UseCaseResponse
