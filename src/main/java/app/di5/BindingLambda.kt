package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A Koin definition of the planner module: builds a T from the scope and the call's parameters. */
typealias BindingLambda<T> = (Scope, ParametersHolder) -> T

/** The call's parameter at index [i], taken as the type the definition passes it on as. */
fun <T> ParametersHolder.elementAt(i: Int): T = get(i)
