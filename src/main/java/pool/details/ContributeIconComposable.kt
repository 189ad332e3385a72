/*
 * Composable that supplies the painter for the Contribute illustration.
 */
package pool.details

import androidx.compose.runtime.Composable
import app.illustrations.Illustrations
import app.theme.IllustrationType

@Composable
fun ContributeIconComposable() = Illustrations.painter(type = IllustrationType.Contribute)
