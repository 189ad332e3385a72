/*
 * Serializable login request that sends identifier under the JSON key username, beside password,
 * and gives both fields value semantics for equality and hashing.
 */
package com.lorravo.multiplatform.api.apis.community_auth.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetTokenWithIdentifiersRequest(
    @SerialName(value = "username")
    val identifier: String,
    val password: String
) {
    /**
     * Two requests are equal only when both identifier and password match as strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTokenWithIdentifiersRequest) return false
        if (identifier != other.identifier) return false
        if (password != other.password) return false
        return true
    }

    /**
     * Folds the two string hashes with multiplier 31, so requests that equals accepts always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = identifier.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetTokenWithIdentifiersRequest(identifier=$identifier, password=$password)"
    }
}
