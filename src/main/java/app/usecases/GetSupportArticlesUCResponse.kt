/*
 * Use-case response that wraps a list of Archive items as its content.
 */
package app.usecases

import app.model.Archive

data class GetSupportArticlesUCResponse(override val content: List<Archive>) : UseCaseResponse
