/*
 * Builds the in-car filters screen: a list template with a back header action and a single list of
 * four rows, each with an icon and a localized title. Three rows carry toggles whose checked state
 * is read from the injected view model's filters when the template is built, so a changed value
 * only shows once the template is built again. The HS row depends on the subscription check:
 * without a subscription it shows a note and a click handler instead of a toggle. Creating the
 * screen also records an analytics event.
 */
package com.lorravo.feature.auto.filters

import account.CheckPermission
import analytics.AutoScreenEvent
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleOwner
import autofilters.AlwaysOpenListener
import autofilters.FiltersViewModel
import autofilters.HighwaysListener
import autofilters.HsToggleListener
import autofilters.PassCompatibleListener
import autofilters.PlusFeatureClickListener
import autofilters.filtersModules
import com.lorravo.feature.auto.core.BaseScreen
import com.norvirio.android.R
import org.koin.core.component.inject
import app.core2.ResourceAccess as ResourceHelper

class FiltersScreen(carContext: CarContext) : BaseScreen(carContext) {

    /**
     * Resolved lazily through Koin on first access, which happens while the template is built, so
     * resolving it needs the filters modules to be loaded.
     */
    override val viewModel: FiltersViewModel by inject()

    override fun loadModules() {
        // Reading the lazy property loads the filters modules once
        filtersModules
    }

    override fun createTemplate(): Template {
        return ListTemplate.Builder().apply {
            setSingleList(ItemList.Builder().apply {
                // Pass compatible
                addItem(Row.Builder().apply {
                    setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_filter_chargemap)).build())
                    setTitle(ResourceHelper.getString(this@FiltersScreen, R.string.is_chargemap_pass_compatible))
                    // Each toggle gets its own listener bound to this screen, and that listener
                    // reacts to the user flipping it; setChecked only sets the starting state from
                    // the current filters values.
                    setToggle(Toggle.Builder(PassCompatibleListener(this@FiltersScreen)).apply {
                        setChecked(viewModel.filters.isPassEnabled)
                    }.build())
                }.build())

                // HS
                addItem(Row.Builder().apply {
                    setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_filter_hs)).build())
                    setTitle(ResourceHelper.getString(this@FiltersScreen, R.string.vellevik_filter_hs))
                    // A Row may not hold both a toggle and a click listener, so the two branches
                    // set exactly one of them; the subscription is checked again on each template
                    // build.
                    if (!CheckPermission.get().hasPlusSubscription) {
                        addText(ResourceHelper.getString(this@FiltersScreen, R.string.chargemap_plus_feature))
                        setOnClickListener(PlusFeatureClickListener(this@FiltersScreen))
                    } else {
                        setToggle(Toggle.Builder(HsToggleListener(this@FiltersScreen)).apply {
                            setChecked(viewModel.filters.isFilterHSEnabled)
                        }.build())
                    }
                }.build())

                // Always open
                addItem(Row.Builder().apply {
                    setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_filter_alwaysopen)).build())
                    setTitle(ResourceHelper.getString(this@FiltersScreen, R.string.vellevik_filter_others_always_open))
                    setToggle(Toggle.Builder(AlwaysOpenListener(this@FiltersScreen)).apply {
                        setChecked(viewModel.filters.isFilterAlwaysOpenEnabled)
                    }.build())
                }.build())

                // Highways
                addItem(Row.Builder().apply {
                    setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_filter_highways)).build())
                    setTitle(ResourceHelper.getString(this@FiltersScreen, R.string.vellevik_filter_highways_only))
                    setToggle(Toggle.Builder(HighwaysListener(this@FiltersScreen)).apply {
                        setChecked(viewModel.filters.isFilterHighwaysEnabled)
                    }.build())
                }.build())
            }.build())
            setTitle(ResourceHelper.getString(this@FiltersScreen, R.string.generic_filters))
            // Action.BACK lets the host pop this screen off the stack.
            setHeaderAction(Action.BACK)
        }.build()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Tracked once each time the screen is created, after the base class's onCreate, and not
        // on each template rebuild.
        AutoScreenEvent(2).track()
    }
}
