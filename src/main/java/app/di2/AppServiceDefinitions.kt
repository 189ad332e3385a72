/*
 * Stateless Koin definitions for app-wide services; none of them reads the scope or the parameters
 * it is given. Most of them build on AppGlobals.application, which is read when Koin invokes the
 * definition, not when the module is declared.
 */
package app.di2

import app.connectivity.ConnectivityObserver
import app.core.ApplicationScope
import app.core2.AppGlobals
import app.location.LocationPermissions
import app.location.LocationSettings
import app.location.LocationTracker
import app.requests.RequestBuilder
import app.session.SessionManager
import app.session.UserSession
import com.google.android.gms.location.LocationServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationScopeDefinition : (Scope, ParametersHolder) -> ApplicationScope {
    /**
     * Each invocation gives a new ApplicationScope; any sharing depends on how the module
     * registers this definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ApplicationScope()
}

object RequestBuilderDefinition : (Scope, ParametersHolder) -> RequestBuilder {
    override fun invoke(scope: Scope, params: ParametersHolder) = RequestBuilder()
}

object SessionManagerDefinition : (Scope, ParametersHolder) -> SessionManager {
    /**
     * Returns UserSession itself instead of building anything, so every SessionManager resolved
     * here is that one shared instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UserSession
}

/** The tracker hands its fixes to no callback; its owner drives its client. */
object LocationTrackerDefinition : (Scope, ParametersHolder) -> LocationTracker {
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationTracker(AppGlobals.application, null)
}

object LocationPermissionsDefinition : (Scope, ParametersHolder) -> LocationPermissions {
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationPermissions(AppGlobals.application)
}

object LocationSettingsDefinition : (Scope, ParametersHolder) -> LocationSettings {
    /**
     * The declared type is needed because getSettingsClient returns the Play services
     * SettingsClient, which this hands out as LocationSettings, bound to the application context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationSettings = LocationServices.getSettingsClient(AppGlobals.application)
}

object ConnectivityObserverDefinition : (Scope, ParametersHolder) -> ConnectivityObserver {
    /**
     * The observer gets the application context, so it does not hold on to any screen.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ConnectivityObserver(AppGlobals.application)
}
