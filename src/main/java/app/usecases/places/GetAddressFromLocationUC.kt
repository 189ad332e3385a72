/*
 * Resolves a position to pool addresses: the repository geocodes it, each geocoded result is
 * expanded with country data, and any upstream failure is reported and rethrown in mapped form.
 */
package app.usecases.places

import app.model.LocationModel
import app.model2.PoolAddressModel
import app.support.data.SupportRepository
import app.usecases.DataSourceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class GetAddressFromLocationUC(val repository: SupportRepository, val remote: DataSourceUseCase )  {
      fun addressFlow(position: LocationModel) : Flow<PoolAddressModel> =
        flow { GetAddressInvokeCoroutine(this@GetAddressFromLocationUC, position).invoke(this) }
         .transformLatest { AddressFetchFlow(this@GetAddressFromLocationUC).invoke(this, it)
        }.catch { AddressErrorHandler.invoke(it) }
}
