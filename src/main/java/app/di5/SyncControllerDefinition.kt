/*
 * Builds FormatterViewModel with the formatter supplied as the first caller parameter.
 */
package app.di5

import app.editor.FormatterViewModel

val SyncControllerDefinition: BindingLambda<FormatterViewModel> =
    { scope, params -> FormatterViewModel(formatter = params.elementAt(0)) }
