/*
 * Holds the state the payment screen collects. A null in any nullable flow removes the matching
 * element, while summary and items always feed the floating action button.
 */
package app.payment3

import app.compose.image.ComposeImage
import kotlinx.coroutines.flow.StateFlow
import text.Text

interface PaymentViewModel {
    val showHelp: StateFlow<Boolean?>

    val title: StateFlow<String?>
    val subtitle: StateFlow<String?>
    val firstInfo: StateFlow<Pair<String, String>?>
    val secondInfo: StateFlow<Pair<String, String>?>
    val thirdInfo: StateFlow<Pair<String, String>?>

    val summary: StateFlow<Text>

    val items: StateFlow<ComposeImage>
}
