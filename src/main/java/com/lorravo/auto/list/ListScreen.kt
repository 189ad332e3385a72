/*
 * Base for car list screens that show Chapter items as rows on a place-list map anchored at a
 * start position. Subclasses call setItems, which fills two parallel lists: the Chapter items and
 * ListItem rows carrying name, position and marker colors. onGetTemplate turns each row into a car
 * Row through the subclass's bindRow and attaches a RowClick holding the row's index. The loaded
 * flag decides whether the template shows the loading state or the list, so callers toggle it and
 * call invalidate to redraw.
 */
package com.lorravo.auto.list

import android.graphics.Color
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarLocation
import androidx.car.app.model.ItemList
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.analytics.events.ScreenCategory
import app.model.Chapter
import app.model.LocationModel
import com.lorravo.auto.core.base.BaseScreen
import navigation.ListItem
import viewmodels.ListBindings
import viewmodels.RowClick

abstract class ListScreen(carContext: CarContext, val startPosition: LocationModel) : BaseScreen(carContext) {

    abstract val title: String
    abstract val category: ScreenCategory.Value?

    var loaded = false
    val items = arrayListOf<Chapter>()
    val rows = arrayListOf<ListItem>()

    override fun loadModules() {
        // Only reads the value and discards the result.
        ListBindings.instance.value
    }

    override fun onGetTemplate(): Template {
        val templateBuilder = PlaceListMapTemplate.Builder()
        val backAction = Action.BACK
        templateBuilder.setHeaderAction(backAction)
        templateBuilder.setTitle(title)
        templateBuilder.setLoading(loaded)
        templateBuilder.setAnchor(Place.Builder(CarLocation.create(startPosition.latitude, startPosition.longitude)).build())

        templateBuilder.setCurrentLocationEnabled(true)

        // The item list is attached only when setLoading was given false, so loading state and
        // list are never set together.
        if (!loaded) {

            templateBuilder.setItemList(
                ItemList.Builder().apply {
                    // The index i given to RowClick matches the position in both rows and items,
                    // because setItems fills both from the same list in the same order.
                    rows.forEachIndexed { i, item ->
                        val rowBuilder = Row.Builder()
                        bindRow(rowBuilder, item)
                        rowBuilder.setOnClickListener(RowClick(this@ListScreen, i))
                        addItem(rowBuilder.build())
                    }
                }.build()
            )

        }

        return templateBuilder.build()
    }

    /**
     * Does not call invalidate, so the new rows appear only when the caller or a later event
     * requests a new template.
     */
    fun setItems(list: List<Chapter>) {
        items.clear()
        items.addAll(list)
        rows.clear()
        rows.addAll(list.map {
            // Strips the state suffix, for example pin_fast_on.svg becomes pin_fast. The _on.svg
            // and _off.svg suffixes are removed before the bare .svg, so the whole suffix goes.
            val p = it.iconUrl(Chapter.ImageSize.Square).replace("_on.svg", "").replace("_off.svg", "").replace(".svg", "")
            // Marker colors picked from the icon's name
            val pair = when {
                // The first matching branch wins, so midaccelerated must be checked before
                // accelerated, which it contains. Names matching none get dark gray in light mode
                // and white in dark mode, the only pair whose two colors differ.
                p.contains("out-of-order") -> Pair(Color.parseColor("#9B9B9B"), Color.parseColor("#9B9B9B"))
                p.contains("normal") -> Pair(Color.parseColor("#29B7EC"), Color.parseColor("#29B7EC"))
                p.contains("midaccelerated") -> Pair(Color.parseColor("#FCA600"), Color.parseColor("#FCA600"))
                p.contains("accelerated") -> Pair(Color.parseColor("#EA5402"), Color.parseColor("#EA5402"))
                p.contains("fast") -> Pair(Color.parseColor("#9C4EB8"), Color.parseColor("#9C4EB8"))
                else -> Pair(Color.DKGRAY, Color.WHITE)
            }
            ListItem(it.id, it.description, it.position, it.name, pair)
        })
    }

    /**
     * Subclasses set the row's text and metadata. ListScreen adds the click listener afterwards,
     * and onGetTemplate does not use the returned builder.
     */
    abstract fun bindRow(builder: Row.Builder, item: ListItem): Row.Builder
}
