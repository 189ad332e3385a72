/*
 * Hands out the Moshi instance that MoshiHolder.getMoshi returns instead of building one; the
 * scope and parameters are ignored.
 */
package app.di2

import com.squareup.moshi.Moshi
import org.koin.core.scope.Scope
import geo.json.MoshiHolder
import org.koin.core.parameter.ParametersHolder

object MoshiDefinition : (Scope, ParametersHolder) -> Moshi {
  override fun invoke(scope: Scope, params: ParametersHolder): Moshi {
    return MoshiHolder.getMoshi()
  }
}
