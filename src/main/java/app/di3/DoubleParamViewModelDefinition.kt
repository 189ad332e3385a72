package app.di3

import app.daypicker.PickerViewModelImpl

object DoubleParamViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PickerViewModelImpl> {

    override fun invoke(host: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PickerViewModelImpl {
        // Unwraps field a of the q_2 wrapper passed at index 0; only that value reaches the view
        // model.
        val limit = params.elementAt<u00.q_2>(0, u00.q_2::class).a
        return PickerViewModelImpl(limit)
    }
}
