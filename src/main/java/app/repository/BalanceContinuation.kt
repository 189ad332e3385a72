package app.repository

import app.amount.toAmount
import app.model.AmountModel
import app.model.LoadingError

/**
 * Récupère le solde utilisateur.
 * Si l'appel échoue, ajoute BALANCE à la liste, et retourne un solde de 0.
 */
suspend fun APIUsersRepository.getBalance(
    userId: Long,
    token: String,
    unavailable: MutableList<LoadingError>
): Any {
    // The users result is reduced to the amount built from its c field.
    val balance = passApi.getUser(userId, token).map { users -> users.balance.toAmount() }
    balance.onFailure {
        // Each failed call appends BALANCE again, so repeated calls on the same list can add
        // duplicates.
        unavailable.add(LoadingError.Balance)
    }
    // On failure the caller gets a zero amount in EUR instead of an error.
    return if (balance.isSuccess) {
        balance.getOrThrow()
    } else {
        AmountModel("EUR", 0f)
    }
}
