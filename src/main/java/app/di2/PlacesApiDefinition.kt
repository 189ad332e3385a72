package app.di2

import geo.JawgLocation
import geo.JawgPlacesApi
import location.LocationStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the Jawg place search, focused on the device's last known position. */
object PlacesApiDefinition : (Scope, ParametersHolder) -> JawgPlacesApi {
  override fun invoke(scope: Scope, params: ParametersHolder): JawgPlacesApi =
    JawgPlacesApi { LocationStore.lastKnownLocation().value?.let { JawgLocation(it.latitude, it.longitude) } }
}
