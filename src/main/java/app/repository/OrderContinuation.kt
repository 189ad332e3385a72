package app.repository

import com.lorravo.multiplatform.api.apis.community.entities.OrderEntity

/**
 * Récupère les commandes utilisateur.
 * Si l'appel échoue, retourne une liste vide.
 */
suspend fun APIUsersRepository.getOrders(userId: Long, token: String): List<OrderEntity> {
    // Any failure yields an empty list, which looks the same as having no orders.
    return userApi.getOrders(userId, token).map { it.items }.getOrElse { emptyList() }
}
