/*
 * Exposes the sheet's title, its subtitle and its list of validation-section models as StateFlows
 * that the settings sheet reads.
 */
package app.contribution

import app.stationedit.UIValidationSection as ValidationSectionModel
import kotlinx.coroutines.flow.StateFlow

interface TranslationViewModel {

    val title: StateFlow<String>

    val subtitle: StateFlow<String>

    val items: StateFlow<List<ValidationSectionModel>>
}
