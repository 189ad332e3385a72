/*
 * Raises the loading flag as the password-change flow starts.
 */
package io

suspend fun PasswordEditionViewModel.SendStartCoroutine() {
    loadingState.value = true
}
