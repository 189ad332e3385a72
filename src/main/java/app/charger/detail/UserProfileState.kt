/*
 * Declares the observable state that ProfileForm reads. Each member is a StateFlow, except
 * isVisible(), a function that returns a MutableStateFlow holding the visibility flag.
 */
package app.charger.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface UserProfileState {
    fun isVisible(): MutableStateFlow<Boolean>
    val titleResId: StateFlow<Int>
    val hint: StateFlow<String>
    val avatar: StateFlow<ComposeImage?>
    val description: StateFlow<String>
    val label: StateFlow<String>
    val scrollFraction: StateFlow<Float>
    val icon: StateFlow<AnnotatedString>
    /**
     * Holds a composable lambda, so consumers must invoke it within composition.
     */
    val trailingContent: StateFlow<@Composable () -> AnnotatedString>
    val subtitleResId: StateFlow<Int>
    val maxLength: StateFlow<Int>
    val minLength: StateFlow<Int>
    val extraContent: StateFlow<List<@Composable () -> AnnotatedString>>
}
