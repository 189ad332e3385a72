package app.usecases

import app.remote.SettingsService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest

class ChangePasswordUseCase(val api: SettingsService, private val dispatcher: DataRepository) : ChangePasswordContract {
    /**
     * flatMapLatest cancels an in-flight password change when observeVehicles emits again; errors
     * are rethrown mapped.
     */
    override fun createFlow(oldPassword: String?, newPassword: String) =
        dispatcher.observeVehicles()
            .flatMapLatest(UpdatePasswordFlatMapLambda(this, oldPassword, newPassword))
            .catch(UpdatePasswordErrorHandler())
}
