/*
 * Use-case response carrying no data; content defaults to Unit.
 */
package app.usecases

class EmptyResponse(override val content: Unit = Unit) : UseCaseResponse
