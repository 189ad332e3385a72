/*
 * Koin factory that constructs a NotesUC, taking both remote and local dependencies from the scope
 * by inferred type.
 */
package app.koin.modules

import app.notes.NotesUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotesFactory : Function2<Scope, ParametersHolder, NotesUC> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotesUC {
        return NotesUC(
            remote = scope.get(),
            local = scope.get()
        )
    }
}
