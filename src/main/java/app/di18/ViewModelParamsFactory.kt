/*
 * Builds PdfViewModel from the first two Koin parameters, in that order.
 */
package app.di18

import org.koin.core.definition.Definition
import sharepdf.PdfViewModel

val ViewModelParamsFactory: Definition<PdfViewModel> = { (first: String, second: String) ->
    PdfViewModel(first, second)
}
