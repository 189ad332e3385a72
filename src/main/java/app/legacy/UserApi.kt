/*
 * Declares the suspending calls for the legacy user, country, id-name and pool endpoints, without
 * implementing any of them. Most calls take a locale string next to their own arguments and report
 * failure through ApiResult with a Throwable error type. updateUserLocale, fetchAuthenticatedUser
 * and registerUser return Result instead, so callers must handle two result shapes. Being suspend
 * functions, every call must run inside a coroutine or another suspend function.
 */
package app.legacy

import com.lorravo.multiplatform.api.apis.legacy.entities.AuthenticatedUserEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.CountryEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.UserProfileEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.ContributionRequestEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails.LatestPoolDetailEntity
import com.lorravo.multiplatform.api.apis.legacy.requests.RegisterRequest
import com.lorravo.multiplatform.api.apis.legacy.requests.UpdateUserRequest
import com.lorravo.multiplatform.api.apis.legacy.requests.UserLocaleUpdateRequest
import app.result.ApiResult

interface UserApi {

    suspend fun getUserProfile(
        userId: Long,
        locale: String,
    ): ApiResult<Throwable, UserProfileEntity>

    suspend fun updateUser(
        userId: Long,
        request: UpdateUserRequest,
        locale: String,
    ): ApiResult<Throwable, Unit>

    /**
     * Returns Result rather than ApiResult, so callers read its failure case differently from the
     * neighbouring calls.
     */
    suspend fun updateUserLocale(
        userId: Long,
        request: UserLocaleUpdateRequest,
        locale: String,
    ): Result<Unit>

    suspend fun fetchAuthenticatedUser(
        userId: Long,
        locale: String,
    ): Result<AuthenticatedUserEntity>

    suspend fun setUserFlag(
        userId: Long,
        flag: Boolean,
        locale: String,
    ): ApiResult<Throwable, Unit>

    suspend fun registerUser(
        request: RegisterRequest,
        locale: String,
    ): Result<Unit>

    suspend fun assignUserToGroup(
        userId: Long,
        groupId: Long,
        locale: String,
    ): ApiResult<Throwable, Unit>

    /**
     * type is nullable, so callers may leave it out; how a null type is treated depends on the
     * implementation.
     */
    suspend fun getCountries(
        locale: String,
        type: String?,
    ): ApiResult<Throwable, List<CountryEntity>>

    /**
     * Takes no locale parameter, unlike getCountries and findIdNames.
     */
    suspend fun searchCountries(
        query: String,
    ): ApiResult<Throwable, List<CountryEntity>>

    suspend fun searchIdNames(query: String): ApiResult<Throwable, List<IdNameEntity>>

    suspend fun findIdNames(
        query: String,
        locale: String,
    ): ApiResult<Throwable, List<IdNameEntity>>

    suspend fun getIdNamesById(
        id: Long,
        locale: String,
    ): ApiResult<Throwable, List<IdNameEntity>>

    suspend fun fetchCount(
        userId: Long,
        locale: String,
    ): ApiResult<Throwable, Int>

    suspend fun getPoolCount(
        userId: Long,
        locale: String,
    ): ApiResult<Throwable, Int>

    suspend fun listIds(
        userId: Long,
        locale: String,
    ): ApiResult<Throwable, List<IdEntity>>

    suspend fun getLatestPoolDetail(
        id: Long,
        locale: String,
    ): ApiResult<Throwable, LatestPoolDetailEntity>

    /**
     * Sends the batch ids as strings together with one numeric id, and yields an Int on success.
     */
    suspend fun submitBatch(
        batchIds: List<String>,
        id: Long,
        locale: String,
    ): ApiResult<Throwable, Int>

    suspend fun submitContribution(
        request: ContributionRequestEntity,
        locale: String,
    ): ApiResult<Throwable, IdEntity>
}
