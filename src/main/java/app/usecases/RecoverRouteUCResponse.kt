/*
 * Wraps a recovered route model as a UseCaseResponse's content.
 */
package app.usecases

import app.model.RecoveredRouteModel

data class RecoverRouteUCResponse(
	override val content: RecoveredRouteModel,
): UseCaseResponse
