/*
 * Feeds the car's pool details pane. DetailsViewModel loads a pool through PoolDetailsLoader,
 * wraps it in CarPoolDetails for display, fetches its first photo as a bitmap, and then reports
 * success or failure through an Outcome callback. The loaded details stay in the view model's
 * fields, so onNavigationClicked does nothing until a load has set poolDetails.
 * injectDetailsModule registers the view model factory with Koin the first time it is called.
 */
package autodetails

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.car.app.CarContext
import androidx.core.graphics.drawable.toBitmap
import app.analytics.events.PoolDetailsEvent
import app.model.PoolDetailsModel
import app.pool2.PoolDetailsLoader
import app.usecases.collectIn
import base.BaseViewModel
import carapp.CarSessionHolder
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.flow.onEach
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import results.Outcome

/** What the car's details pane shows of a pool. */
class CarPoolDetails(val pool: PoolDetailsModel) {
    val title get() = pool.name
    /**
     * Joins number and street with a space, then zip and city the same way, drops the blank parts
     * and joins the rest with ", ". Number 12, street "Rue X", no zip and city "Lyon" give "12 Rue
     * X, Lyon". An address with none of these four gives null.
     */
    val primaryText: String? get() = with(pool.address) { listOfNotNull(listOfNotNull(number, streetName).joinToString(" "), listOfNotNull(zip, city).joinToString(" ")).filter { it.isNotBlank() }.joinToString(", ") }.ifBlank { null }
    val secondaryText: String? get() = pool.network?.name
    val connectorCount get() = pool.stations.sumOf { it.connectors.size }
    /**
     * Takes every connector of every station, keeps the non-empty max powers once each and joins
     * them with " · ". Powers A, A and B give "A · B".
     */
    val connectorText get() = pool.stations.flatMap { it.connectors }.map { it.formattedMaxPower }.filter { it.isNotEmpty() }.distinct().joinToString(" · ")
}

class DetailsViewModel(private val loader: PoolDetailsLoader) : BaseViewModel() {
    var poolDetails: CarPoolDetails? = null
    var photo: Bitmap? = null

    /** Loads the pool and its first photo, then calls [onResult] with the outcome. */
    fun getPoolDetailsWithPhoto(id: String, referrer: Int, onResult: Outcome.() -> Unit) =
        loader.loadPoolDetails(id.toLongOrNull(), null, PoolDetailsEvent.Type.Car).onEach { item ->
            poolDetails = CarPoolDetails(item.details)
            // A photo that fails to load is caught here and leaves photo null, so the load still
            // ends in Outcome.Success.
            photo = item.details.photos.firstOrNull()?.let { runCatching { loadPhoto(it.url) }.getOrNull() }
        }.collectIn(scope(), { Outcome.Failure(it).onResult() }) { Outcome.Success.onResult() }

    /**
     * allowHardware(false) asks Coil for a software bitmap rather than a hardware one.
     */
    private suspend fun loadPhoto(url: String) =
        ImageLoader(ctx).execute(ImageRequest.Builder(ctx).data(url).allowHardware(false).build()).drawable?.toBitmap()

    /** Hands the pool's position to the car's navigation app. */
    fun onNavigationClicked() {
        val location = poolDetails?.pool?.location ?: return
        // Nothing happens when no pool is loaded or no car session runs. The geo URI carries the
        // pool's coordinates as its query.
        CarSessionHolder.session?.carContext?.startCarApp(Intent(CarContext.ACTION_NAVIGATE, Uri.parse("geo:0,0?q=${location.latitude},${location.longitude}")))
    }
}

/** Loads the car details' Koin module, once. */
fun injectDetailsModule() = detailsModule.value

/**
 * lazy runs the Koin load only on the first read, so repeated calls to injectDetailsModule do not
 * register the factory again.
 */
private val detailsModule = lazy { GlobalContext.loadKoinModules(module { factory { DetailsViewModel(get()) } }, false) }
