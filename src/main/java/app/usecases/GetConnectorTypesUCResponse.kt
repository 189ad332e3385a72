/*
 * Wraps a list of connector types as a UseCaseResponse's content.
 */
package app.usecases

import app.model.ConnectorType

data class GetConnectorTypesUCResponse(
	override val content: List<ConnectorType>,
): UseCaseResponse
