/*
 * Boolean callback that passes each value to the view model's onOpenAllDayChanged.
 */
package app.cytatra

class ViewModelFlagHandler(private val viewModel: CytaTraActions) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.onOpenAllDayChanged(value)
    }

}
