/*
 * Builds a place-list map template for screens that show stations. Subclasses supply the title,
 * the content of each row and whether data is still loading. This base adds a back action, a map
 * anchor at origin and click handling for each row.
 */
package com.lorravo.feature.auto.list

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarLocation
import androidx.car.app.model.ItemList
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import autolist.PoolClickListener
import autolist.listModules
import autopool.AutoPool
import com.lorravo.feature.auto.core.BaseScreen
import model.PositionModel

internal abstract class ListScreen(
    carContext: CarContext,
    val origin: PositionModel,
    var loading: Boolean,
    protected val items: MutableList<AutoPool>,
) : BaseScreen(carContext) {

    override fun loadModules() {
        listModules.value
    }

    abstract fun fillRow(row: Row.Builder, pool: AutoPool): Row.Builder
    abstract val title: String
    abstract val detailsReferrer: Int

    override fun createTemplate(): Template {
        val template = PlaceListMapTemplate.Builder()
        val headerAction = Action.BACK

        template.setHeaderAction(headerAction)
        template.setTitle(title)
        template.setLoading(loading)

        val shouldAnimate = loading
        template.setAnchor(Place.Builder(CarLocation.create(origin.latitude, origin.longitude)).build())
        template.setCurrentLocationEnabled(true)
        // The template may hold either a loading state or an item list, not both, so rows are
        // added only once loading is false.
        if (!shouldAnimate) {
            val itemList = ItemList.Builder()
            items.map {
                val row = Row.Builder()
                fillRow(row, it)
                // Rows keep the order of items. fillRow changes the builder in place, so its
                // return value is not needed, and the click listener receives this screen and the
                // pool.
                row.setOnClickListener(
                    PoolClickListener(this, it),
                ).build()
            }.forEach(itemList::addItem)
            template.setItemList(itemList.build())
        }
        return template.build()
    }
}
