/*
 * Ignores the scope and the parameters, and returns a new PagerViewModel each time the view model
 * definition is invoked.
 */
package app.di21

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import feature.pager.PagerViewModel

val VIEW_MODEL_CREATOR = { _: Scope, _: ParametersHolder -> PagerViewModel() }
