package app.di2

import app.storage.Storage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.TimelineService
import app.repository.APISettingsRepository

/**
 * Returns the override when set, else an APISettingsRepository on the scope's Storage.
 */
class TimelineServiceDefinition(@JvmField val override: TimelineService?) :
    (Scope, ParametersHolder) -> TimelineService {
  override fun invoke(scope: Scope, params: ParametersHolder): TimelineService {
    return override ?: APISettingsRepository(storage = scope.get(Storage::class, null, null) as Storage)
  }
}
