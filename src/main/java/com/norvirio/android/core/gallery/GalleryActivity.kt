/*
 * A full-screen photo gallery screen driven by a starter that supplies the photos and the initial
 * position. init() styles the panel and observes the view model's title, validity, delete and
 * selected-position values. It also sets up a parallax pager that keeps one neighbouring page
 * alive, and wires the close, previous and next buttons plus pull-back dismissal. Finishing always
 * goes through finishAfterTransition, which returns the initial and current positions to the
 * caller. onMapSharedElements maps the first shared name to the adapter's current view for the
 * return transition.
 */
package com.norvirio.android.core.gallery

import android.app.Activity
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.view.View
import com.lorravo.androcket_extensions.getDimension
import com.lorravo.androcket_extensions.getFitWidth
import com.lorravo.androcket_extensions.navigationBarHeight
import com.lorravo.androcket_extensions.observeValue
import com.lorravo.androcket_extensions.onClick
import com.lorravo.androcket_extensions.setBackground
import com.lorravo.androcket_extensions.statusBarHeight
import com.lorravo.androcket_ui.PullBackLayout
import com.lorravo.androcket_ui.buttons.AppButton
import com.lorravo.androcket_ui.viewPagers.AppViewPager
import com.lorravo.androcket_ui.viewPagers.ParallaxTransformer
import com.norvirio.android.R
import com.norvirio.android.base.BaseActivity

class GalleryActivity : BaseActivity<GalleryVM>() {

    /**
     * Built on first access, which happens when init() reads initialPosition for the pager.
     */
    private val starter : GalleryActivityStarter by lazy(StarterInitializer(this))

    override val layoutId: Int = R.layout.activity_gallery
    override val VM: GalleryVM by lazy(GalleryVMInitializer(this))

    override fun init() {
        val pager_gallery = findViewById<AppViewPager>(R.id.pager_gallery)
        val slidingpanel = findViewById<ConstraintLayout>(R.id.slidingpanel)
        val pullback_gallery = findViewById<PullBackLayout>(R.id.pullback_gallery)
        val btn_gallery_close = findViewById<AppButton>(R.id.btn_gallery_close)
        val btn_gallery_previous = findViewById<AppButton>(R.id.btn_gallery_previous)
        val btn_gallery_next = findViewById<AppButton>(R.id.btn_gallery_next)

        //Background
        slidingpanel.setBackground(
            R.color.md_black_1000,
            R.dimen.radiusL.getDimension()
        )

        VM.title.observeValue(this@GalleryActivity, TitleObserver(this@GalleryActivity))
        VM.isValid.observeValue(this@GalleryActivity, IsValidObserver(this@GalleryActivity))
        VM.canDelete.observeValue(this@GalleryActivity, CanDeleteObserver(this@GalleryActivity))

        setupWindow()

        //Photos
        pager_gallery.setup(
            this@GalleryActivity,
            starter.initialPosition,
            1,

            transformer = ParallaxTransformer(R.id.photo),

            adapter = PhotoFullscreenAdapter(starter.initialPosition, getFitWidth(this@GalleryActivity), starter.photos),

            listenerPageScrolled = PageSelectedListener(this@GalleryActivity)
        )
        // Observed only after pager setup, so the adapter is installed before this observer can
        // first run.
        VM.selectedPosition.observeValue(this@GalleryActivity, SelectedPositionObserver(this@GalleryActivity))

        //close
        btn_gallery_close.onClick(CloseClickListener(this@GalleryActivity))
        btn_gallery_previous.onClick(PreviousClickListener(this@GalleryActivity))
        btn_gallery_next.onClick(NextClickListener(this@GalleryActivity))

        //pullback
        pullback_gallery.setCallbacks(
            StartNoop,
            ProgressListener(this@GalleryActivity),
            CancelNoop,
            DismissListener(this@GalleryActivity)
        )

        //Setting padding for StatusBar
        pullback_gallery.setPadding(
            pullback_gallery.paddingLeft,
            pullback_gallery.paddingTop + statusBarHeight(),
            pullback_gallery.paddingRight,
            navigationBarHeight()
        )

    }

    override fun initViews() {

    }

    /**
     * Opened at 3 and swiped to 5, the result carries initialPOS 3 and newPOS 5. newPOS is null if
     * selectedPosition holds no value. The result is set before super starts the exit transition.
     */
    override fun finishAfterTransition() {
        val data = Intent()
        data.putExtra("initialPOS", starter.initialPosition)
        data.putExtra("newPOS", VM.selectedPosition.value)
        setResult(Activity.RESULT_OK, data)
        super.finishAfterTransition()
    }

    override fun onBackPressed() {
        // Routes back presses through finishAfterTransition so the result is set on that path too.
        finishAfterTransition()
    }

    /**
     * Expects at least one name in the list, and the pager's adapter must be the
     * PhotoFullscreenAdapter that init() installs; otherwise the index or the cast throws.
     */
    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        super.onMapSharedElements(names, sharedElements)
        val sharedName = names[0]
        val pager_gallery = findViewById<AppViewPager>(R.id.pager_gallery)
        val fullscreenPhotoAdapter = pager_gallery.adapter as PhotoFullscreenAdapter
        sharedElements[sharedName] = fullscreenPhotoAdapter.currentView
    }
}
