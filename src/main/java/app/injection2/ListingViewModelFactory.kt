/*
 * A Koin definition that builds PlaceActivityVM from the first injection parameter plus three
 * dependencies resolved from the scope by type.
 */
package app.injection2

import app.route.PlaceActivityArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import places.ui.PlaceActivityVM

object ListingViewModelFactory : (Scope, ParametersHolder) -> PlaceActivityVM {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): PlaceActivityVM {
    // Destructuring takes the first parameter as PlaceActivityArgs, so a missing or wrongly typed
    // argument fails here.
    val (args: PlaceActivityArgs) = params
    return PlaceActivityVM(
      args,
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
