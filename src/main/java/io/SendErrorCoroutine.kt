/*
 * Clears the loading flag when the password-change flow fails.
 */
package io

suspend fun PasswordEditionViewModel.SendErrorCoroutine() {
    loadingState.value = false
}
