package feature.pager

import app.review.ui.ReviewActionListener

/**
 * Lets pager screens take a review action listener under their own name.
 */
interface PagerListener : ReviewActionListener
