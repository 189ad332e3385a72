package com.lorravo.feature.gallery.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.route.GalleryRoute
import coil.compose.AsyncImage
import com.norvirio.android.R
import navigation.Navigator

/** The photos of a pool, opened at the photo the user tapped (the arguments' count). */
class GalleryActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    private val args by lazy { intent.getParcelableExtra<GalleryRoute.GalleryArgs>(Navigator.ARGS) }

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        val photos = args?.photos.orEmpty()
        Column(Modifier.padding(16.dp)) {
            Text(args?.title ?: stringResource(R.string.vellevik_current_photos))
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
            LazyColumn(state = rememberLazyListState(args?.count?.coerceIn(0, maxOf(photos.size - 1, 0)) ?: 0)) {
                items(photos) { photo ->
                    AsyncImage(model = photo.url, contentDescription = null, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
                }
            }
        }
    }
}
