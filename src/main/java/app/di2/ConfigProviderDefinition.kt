/*
 * Lets the module swap in any ConfigProvider. The JvmField override is read by Java callers as a
 * plain field.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ConfigProvider
import app.repository.WeekDurationProvider

/**
 * Returns the override when set, else a new WeekDurationProvider.
 */
class ConfigProviderDefinition(@JvmField val override: ConfigProvider?) :
    (Scope, ParametersHolder) -> ConfigProvider {
  override fun invoke(scope: Scope, params: ParametersHolder): ConfigProvider {
    // The fallback needs nothing from the scope, so this resolves even with no other definitions.
    return override ?: WeekDurationProvider()
  }
}
