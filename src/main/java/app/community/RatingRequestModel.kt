/*
 * Holds five integer rates and an optional comment that make up one rating.
 */
package app.community

data class RatingRequestModel(
        val globalRate: Int,
        val materialRate: Int,
        val priceRate: Int,
        val locationRate: Int,
        val securityRate: Int,
        val comment: String?
)
