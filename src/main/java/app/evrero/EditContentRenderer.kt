/*
 * A callable wrapper that renders StationsSection from the form state's sections and the form view
 * model.
 */
package app.evrero

import androidx.compose.runtime.Composable

class EditContentRenderer(
  private val viewModel: EditFormState,
  private val listener: EditFormViewModel
) {

  @Composable
  operator fun invoke() = StationsSection(
    sections = viewModel.sections(),
    listener = listener
  )
}
