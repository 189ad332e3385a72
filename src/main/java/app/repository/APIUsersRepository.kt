/*
 * Groups user calls across three backends: the legacy user API for profile, vehicle and newsletter
 * updates, the community API for passwords, and the pass API for balances. getUserPass starts
 * three lookups keyed by the user id at the same time in one coroutine scope. It then joins their
 * results into a UserPassModel, and a shared error list collects problems from the balance lookup.
 */
package app.repository

import app.mapping.PassMapper
import app.model.AmountModel
import app.model.LoadingError
import app.model.UserPassModel
import app.money.toAmount
import app.result.AuthFailure
import app.legacy.UserApi
import app.billy.BillyApi
import com.lorravo.multiplatform.api.apis.community.requests.UpdatePasswordRequest
import com.lorravo.multiplatform.api.apis.legacy.requests.UpdateUserRequest
import community.requests.CommunityApiService
import datetime.Avatar
import datetime.DateFormat
import datetime.DatePatterns
import formatting.format
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class APIUsersRepository(
    val apiClient: UserApi,
    val userApi: CommunityApiService,
    val passApi: BillyApi
){

    /**
     * All three async children share this coroutineScope, so an exception thrown in one cancels
     * the others and escapes from this call instead of becoming a Result.failure.
     */
    suspend fun getUserPass(user: Long, token: String): Result<UserPassModel> = coroutineScope {
        // Only the balance lookup receives this list, and it is returned inside the model, so
        // anything recorded there reaches the caller beside a successful result.
        val loadingErrors = mutableListOf<LoadingError>()

        val getUserDeferredResult = async {
            user.getUser(token)
        }

        val getBalanceDeferredResult = async {
            user.getBalance(token, loadingErrors)
        }

        val getOrdersDeferredResult = async {
            user.getOrders(token)
        }

        // A failed user lookup returns early, but coroutineScope still waits for the two other
        // children to complete before returning.
        val user = getUserDeferredResult.await().getOrElse {
            return@coroutineScope Result.failure(it)
        }

        val orders = getOrdersDeferredResult.await()
        // An empty orders list makes first() throw, and a null mapping throws AuthFailure; both
        // leave as exceptions, not as a failed Result.
        val pass = PassMapper.toPass(user.pass, orders.first()) ?: throw AuthFailure

        val balance = getBalanceDeferredResult.await()

        val userPass = UserPassModel(pass, balance, loadingErrors)
        Result.success(userPass)
    }

    // Falls back to a zero EUR balance when the balance can't be loaded.
    suspend fun getUserPassBalance(user: Long, token: String): Result<AmountModel> = passApi.getUser(user, token).fold(
        onSuccess = { Result.success(value = it.balance.toAmount()) },
        onFailure = { Result.success(value = AmountModel("EUR", 0.0f)) }
    )

    suspend fun setDefaultVehicle(vehicleId: Long, userId: Long, token: String) =
        apiClient.updateUser(
            user = userId,
            request = UpdateUserRequest(vehicleVersionId = vehicleId.toString()),
            token = token,
        )

    /**
     * Each value is matched to an UpdateUserRequest field by position, not by name: for example,
     * phone1 becomes firstName and email becomes optin.
     */
    suspend fun updateInformation(
        name: String?,
        emailField: String?,
        phone1: String?,
        address: String?,
        fio: Long?,
        buyer: String?,
        login: Long?,
        bDay: Avatar?,
        linkField: String?,
        phone2: String?,
        email: String?,
        me: Long,
        token: String
    ) = apiClient.updateUser(
        user = me,
        request = UpdateUserRequest(
            username = name,
            email = emailField,
            firstName = phone1,
            lastName = address,
            genderId = fio,
            city = buyer,
            countryId = login,
            birthday = bDay?.let {
                // This runs only when a birthday is given, and it then requires
                // DatePatterns.apiDate to be non-null or the !! throws.
                val pattern = DatePatterns.apiDate!!
                it.toDateTime().format(DateFormat(pattern))
            },
            website = linkField,
            phone = phone2,
            optin = email
        ),
        token = token,
    )

    suspend fun updateNewsletterSubscription(user: Long, optedIn: Boolean, token: String) =
        apiClient.setUserFlag(user = user, value = optedIn, token = token)

    /**
     * No user id is sent; the token alone decides which account's password changes.
     */
    suspend fun updatePassword(oldPass: String, newPass: String, token: String) =
        userApi.updatePassword(
            passwords = UpdatePasswordRequest(
                oldPassword = oldPass,
                newPassword = newPass,
            ),
            token = token,
        )
}
