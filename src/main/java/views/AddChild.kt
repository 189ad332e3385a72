package views

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Creates a view, sets it up and adds it at [index] (-1: last). */
fun <V : View> ViewGroup.addChild(index: Int, create: (Context) -> V, setup: V.() -> Unit): V =
    create(context).also { it.setup(); addView(it, index) }
