/*
 * Nullable-boolean callback that forwards the value, null included, to onFlagChanged.
 */
package app.cytatra

class ViewModelBooleanHandler(private val viewModel: CytaTraActions) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        viewModel.onFlagChanged(value)
    }

}
