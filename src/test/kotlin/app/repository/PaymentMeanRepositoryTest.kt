/*
 * Checks PaymentMeanRepository with a stubbed PaymeApi that succeeds with a given entity, so any
 * failure has to come from the repository's own handling.
 */
package app.repository

import app.result.AuthFailure
import com.lorravo.multiplatform.api.apis.payme.entities.PaymentMeanEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payme.PaymeApi

class PaymentMeanRepositoryTest {
    private fun repository(entity: PaymentMeanEntity) = PaymentMeanRepository(
        object : PaymeApi { override suspend fun getPaymentMean(token: String) = Result.success(entity) },
    )

    @Test
    fun aStoredCardWithoutItsExpiryMonthIsReportedAsAFailure() = runBlocking {
        // The card has no expiryMonth, so even though the API call succeeds, getStation is
        // expected to fail with AuthFailure.
        val card = PaymentMeanEntity(id = 7, isDefault = true, type = "StripeCB", lastFour = "4242", expiryYear = 2030, brand = "visa")
        assertEquals(AuthFailure, repository(card).getStation("token").exceptionOrNull())
    }
}
