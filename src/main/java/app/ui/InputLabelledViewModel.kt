/*
 * Holds an optional icon, a label text and a string value together.
 */
package app.ui

import app.compose.image.ComposeImage
import text.Text

data class InputLabelledViewModel(
  val icon: ComposeImage?,
  val text: Text,
  val value: String
)
