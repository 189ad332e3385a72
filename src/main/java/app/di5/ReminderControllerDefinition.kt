/*
 * Builds SaveActionsBottomSheetVM, passing it one scope-resolved dependency positionally.
 */
package app.di5

import app.route.save.SaveActionsBottomSheetVM

val ReminderControllerDefinition: BindingLambda<SaveActionsBottomSheetVM> =
    { scope, params -> SaveActionsBottomSheetVM(scope.get()) }
