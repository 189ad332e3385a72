/*
 * Read-only view of a pager's page, offset and count.
 */
package carousel

import androidx.compose.runtime.Stable

@Stable
internal interface CarouselPager {
    fun currentPageOffset(): Float

    fun pageCount(): Int

    fun currentPage(): Int
}
