/*
 * Adds a top-bar composable to WebsiteListener whose AddButton click calls the listener's onBack.
 */
package app.charger.detail

import androidx.compose.runtime.Composable
import app.ui.components2.AddButton

@Composable
fun WebsiteListener.TopBarContent() = AddButton({ onBack() })
