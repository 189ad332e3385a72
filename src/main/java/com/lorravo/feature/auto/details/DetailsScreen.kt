/*
 * Shows a pool's details on the car screen as a pane. On creation it asks DetailsViewModel to load
 * details and photo for the previewed pool. Until details arrive the pane is a loading
 * placeholder. On success the template is rebuilt; on failure a toast is shown and the screen is
 * popped. The full pane has a navigation action, a title row with optional photo and texts, and a
 * connector row.
 */
package com.lorravo.feature.auto.details

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Pane
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleOwner
import autodetails.DetailsViewModel
import autodetails.injectDetailsModule
import com.lorravo.feature.auto.core.BaseScreen
import com.norvirio.android.R
import errors.mapError
import org.koin.core.component.inject
import pools.PoolPreview
import results.Outcome

class DetailsScreen(
    carContext: CarContext,
    private val referrer: Int,
    private val poolPreview: PoolPreview,
) : BaseScreen(carContext) {

    override val viewModel: DetailsViewModel by inject()

    /**
     * Replacing BaseScreen's default means loadModules and ensureInitialized never run here; only
     * injectDetailsModule does.
     */
    override fun initDependencies() {
        injectDetailsModule()
    }


    override fun onCreate(owner: LifecycleOwner) {
        // Runs dependency setup and viewModel.onCreate before the load request below.
        super<BaseScreen>.onCreate(owner)
        // The callback gets the outcome as its receiver, hence the bare type checks and the
        // unqualified error.
        viewModel.getPoolDetailsWithPhoto(poolPreview.id, referrer) {
            if (this is Outcome.Failure) {
                CarToast.makeText(carContext, error.mapError().toString(), CarToast.LENGTH_SHORT).show()
                screenManager.pop()
            }
            if (this is Outcome.Success) {
                // If no template was requested yet or the screen isn't started, nothing happens;
                // the first onGetTemplate reads the loaded details anyway.
                invalidateIfStarted()
            }
        }
    }

    override fun createTemplate(): Template {
        return PaneTemplate.Builder(Pane.Builder().apply {
            // With null details the pane gets no action or rows, only the loading state.
            setLoading(viewModel.poolDetails == null)
            val poolDetails = viewModel.poolDetails
            if (poolDetails != null) {
                addAction(Action.Builder().apply {
                    setBackgroundColor(CarColor.PRIMARY)
                    setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(carContext, R.drawable.ic_md_navigation)
                        ).build())
                    setTitle(getString(R.string.generic_actions_GPS))
                    setOnClickListener { viewModel.onNavigationClicked() }
                }.build())
                addRow(Row.Builder().apply {
                    setTitle(poolDetails.title)
                    val bitmap = viewModel.photo
                    if (bitmap != null) {
                        setImage(
                            CarIcon.Builder(IconCompat.createWithBitmap(bitmap)).build(),
                            2
                        )
                    }
                    // A missing primary or secondary text simply omits that line.
                    poolDetails.primaryText?.let {
                        addText(it)
                    }
                    poolDetails.secondaryText?.let {
                        addText(it)
                    }
                }.build())
                addRow(Row.Builder().apply {
                    // connectorCount selects the plural form, e.g. 1 and 3 can pick different
                    // strings.
                    setTitle(getQuantityString(R.plurals.vellevik_station_connector, poolDetails.connectorCount))
                    addText(poolDetails.connectorText)
                }.build())
            }
        }.build()).apply {
            // The title comes from the preview, so it shows even while loading.
            setHeaderAction(Action.BACK)
            setTitle(poolPreview.name)
        }.build()
    }

}
