package app.layout

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** The details text of a route step under the planner's step list; the screen fills it with the step's HTML text. */
class DetailsLayout(context: Context) : AppCompatTextView(context)
