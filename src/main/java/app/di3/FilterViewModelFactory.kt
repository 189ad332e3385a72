/*
 * Koin factory that builds a DatePickerViewModel only from the caller's parameters and resolves
 * nothing from the scope.
 */
package app.di3

import korlibs.time.DateTimeTz as DatePickerBounds
import datepicker.DatePickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterViewModelFactory : Function2<Scope, ParametersHolder, DatePickerViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): DatePickerViewModel {
        // Parameters are taken by position: start mode, bounds, flag, then count. The constructor
        // receives count before flag, so the last two are swapped here.
        val (isStartMode: Boolean, bounds: DatePickerBounds, flag: Boolean, count: Int) = p2
        return DatePickerViewModel(
            isStartMode,
            bounds,
            count,
            flag,
        )
    }
}
