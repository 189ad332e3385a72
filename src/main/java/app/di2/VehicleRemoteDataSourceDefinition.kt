package app.di2

import api.vehicly.request.VehiclyApiImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new VehiclyApiImpl on each call, with no dependencies from the scope.
 */
object VehicleRemoteDataSourceDefinition : (Scope, ParametersHolder) -> VehiclyApiImpl {
  override fun invoke(scope: Scope, params: ParametersHolder): VehiclyApiImpl {
    return VehiclyApiImpl()
  }
}
