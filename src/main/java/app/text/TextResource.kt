package app.text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A label given by its string resource, read when it is drawn. */
class TextResource(@StringRes val id: Int) {
    @Composable
    fun text(): String = stringResource(id)
}
