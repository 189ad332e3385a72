package app.di3

import app.daypicker.PickerViewModelImpl

object DoubleParamViewModelDefinition : Function2<w50.c_2, t50.a_2, PickerViewModelImpl> {

    override fun invoke(host: w50.c_2, params: t50.a_2): PickerViewModelImpl {
        // Unwraps field a of the q_2 wrapper passed at index 0; only that value reaches the view
        // model.
        val limit = params.a<u00.q_2>(0, u00.q_2::class).a
        return PickerViewModelImpl(limit)
    }
}
