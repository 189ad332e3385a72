/*
 * Holds the texts shown on the biometric prompt; description defaults to an empty string.
 */
package app.biometric

data class BiometricsViewModel(
    val title: String,
    val subtitle: String,
    val description: String = "",
    val negativeAction: String,
)
