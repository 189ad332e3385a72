package app.di3

import app.daypicker.PickerViewModelImpl
import korlibs.time.TimeSpan

object DoubleParamViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PickerViewModelImpl> {

    override fun invoke(host: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PickerViewModelImpl {
        // Unwraps the milliseconds of the TimeSpan passed at index 0; only that value reaches the view
        // model.
        val limit = params.elementAt<TimeSpan>(0, TimeSpan::class).milliseconds
        return PickerViewModelImpl(limit)
    }
}
