package com.lorravo.feature.gallery.presentation

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.gallery.upload.PagerPhotoViewModel
import app.pool2.SendVelnoVoUC
import app.route.GalleryRoute
import com.norvirio.android.R
import community.contribution.photo.ContributionPhotosSource
import community.contribution.photo.ContributionScreen
import community.contribution.photo.PhotoUploadListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import navigation.Navigator
import org.koin.android.ext.android.get

/**
 * Full screen photo pager of a pool (community/contribution/photo/ContributionScreen), opened at the
 * photo the user tapped (the arguments' count); its add button uploads picked photos to the pool,
 * and its close button or a swipe down closes it.
 */
class GalleryActivity : BaseActivity(), ContributionPhotosSource, PhotoUploadListener {

    private val presenter = DialogComposeView()

    private val args by lazy { intent.getParcelableExtra<GalleryRoute.GalleryArgs>(Navigator.ARGS) }

    override val photos: List<PagerPhotoViewModel> by lazy { args?.photos.orEmpty().map { PagerPhotoViewModel(it.url) } }

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        ContributionScreen(this, this, (args?.count ?: 0).coerceIn(0, maxOf(photos.size - 1, 0)))
    }

    override fun uploadPhoto() {
        val poolId = args?.galleryId ?: return
        pickFiles(getString(R.string.generic_add_photo), true, false) { files ->
            get<SendVelnoVoUC>().invoke(poolId, files) { }.catch {
                Toast.makeText(this@GalleryActivity, it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show()
            }.launchIn(lifecycleScope)
        }
    }

    override fun onBack() = finish()

    override fun onSubmitted() = finish()
}
