/*
 * For each authenticated token, forwards the values of the password-change flow, built from the
 * stored old and new passwords, into the collector.
 */
package app.usecases

import app.model.AuthenticatedTokenModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePasswordFlatMapLambda(
            private val useCase: ChangePasswordUseCase,
            private val oldPassword: String,
            private val newPassword: String
        ) {
            suspend inline operator fun invoke(
                collector: FlowCollector<EmptyResponse>,
                token: AuthenticatedTokenModel
            ) {
                // Suspends until that flow completes.
                collector.emitAll(useCase.changePassword(oldPassword, newPassword, token))
            }
        }
