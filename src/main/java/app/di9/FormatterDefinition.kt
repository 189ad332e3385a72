/*
 * Builds the CheckinsService, imported here as Connector, with both constructor arguments resolved
 * from the scope by type and no call parameters.
 */
package app.di9

import feedback.CheckinsService as Connector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FormatterDefinition : (Scope, ParametersHolder) -> Connector {
    override fun invoke(scope: Scope, params: ParametersHolder): Connector {
        return with(scope) {
            Connector(get(), get())
        }
    }

}
