package toolbar

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.norvirio.android.R

/** A sheet's top bar: [title], with [content] (its close button) at the start; [elevation] in dp. */
@Composable
fun TopBar(modifier: Modifier = Modifier, title: String, elevation: Int = 0, content: @Composable () -> Unit) =
    app.ui.components2.TopBar(title = title, navigationIcon = content, modifier = modifier)

/** The top bar's close button. */
@Composable
fun AddButton(onClick: () -> Unit) = IconButton(onClick = onClick) {
    Icon(painterResource(R.drawable.design_ic_close), contentDescription = null)
}
