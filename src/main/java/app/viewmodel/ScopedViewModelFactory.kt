/*
 * A view-model factory that gets instances from a KoinScope by modelClass and qualifier. It passes
 * parameters built from parametersProvider and the CreationExtras given to create.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import j50.ParametersHolder
import t50.DefinitionParams
import u50.Qualifier
import w50.KoinScope
import kotlin.reflect.KClass

class ScopedViewModelFactory(
    val modelClass: KClass<out ViewModel>,
    val scope: KoinScope,
    val qualifier: Qualifier?,
    val parametersProvider: (() -> DefinitionParams)?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(cls: Class<T>): T {
        // Only the extras overload works, so callers must use a provider that passes
        // CreationExtras.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(cls: Class<T>, creationExtras: CreationExtras): T {
        // The cls argument is ignored. The instance comes from modelClass and qualifier and is
        // cast without a check, so cls must match modelClass.
        return scope.get(ParametersLambda(ParametersHolder(parametersProvider, creationExtras)), modelClass, qualifier) as T
    }
}
