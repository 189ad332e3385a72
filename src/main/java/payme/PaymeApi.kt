/*
 * Declares a suspending lookup of a token's payment mean, returned as a Result.
 */
package payme

import com.lorravo.multiplatform.api.apis.payme.entities.PaymentMeanEntity

interface PaymeApi {

    suspend fun getPaymentMean(token: String): Result<PaymentMeanEntity>
}
