package com.lorravo.feature.gallery.presentation

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.route.GalleryRoute
import coil.compose.AsyncImage
import com.norvirio.android.R
import kotlinx.coroutines.launch
import navigation.Navigator

/**
 * Full screen photo pager of a pool, opened at the photo the user tapped (the arguments' count);
 * on close it returns the start and final positions to its caller.
 */
class GalleryActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    private val args by lazy { intent.getParcelableExtra<GalleryRoute.GalleryArgs>(Navigator.ARGS) }

    private val photos by lazy { args?.photos.orEmpty() }

    private val initialPosition by lazy { (args?.count ?: 0).coerceIn(0, maxOf(photos.size - 1, 0)) }

    private val selectedPosition = mutableIntStateOf(0)

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        val pager = rememberPagerState(initialPosition) { photos.size }
        val scope = rememberCoroutineScope()
        LaunchedEffect(pager.currentPage) { selectedPosition.intValue = pager.currentPage }
        Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
            Text(listOfNotNull(args?.title, "${pager.currentPage + 1} / ${photos.size}").joinToString("  "), color = Color.White)
            HorizontalPager(pager, Modifier.weight(1f).fillMaxWidth()) { page ->
                AsyncImage(model = photos[page].url, contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())
            }
            Row {
                TextButton(onClick = { scope.launch { pager.step(-1) } }, enabled = pager.currentPage > 0) { Text("<") }
                TextButton(onClick = ::finish, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.generic_actions_close)) }
                TextButton(onClick = { scope.launch { pager.step(1) } }, enabled = pager.currentPage < photos.size - 1) { Text(">") }
            }
        }
    }

    private suspend fun PagerState.step(by: Int) = animateScrollToPage(currentPage + by)

    override fun finish() {
        setResult(Activity.RESULT_OK, Intent().putExtra("initialPOS", initialPosition).putExtra("newPOS", selectedPosition.intValue))
        super.finish()
    }
}
