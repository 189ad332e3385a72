/*
 * Stores errorMaybe's result for a failed send in errorMessage.
 */
package io

import result.errorMaybe

fun PasswordEditionViewModel.SendErrorCollector(value: Throwable) {
    errorMessage.value = value.errorMaybe()
}
