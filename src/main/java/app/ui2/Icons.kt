package app.ui2

import shape.HttpRequestBuilder2
import shape.IconLabelPlaceWithLabel

object Icons {
    /**
     * The two icon sizes differ only in the argument to HttpRequestBuilder2.create, 12 here.
     */
    fun iconSmall(): IconLabelPlaceWithLabel {
        return HttpRequestBuilder2.create(12)
    }

    /**
     * Same factory as iconSmall but with 8; each call builds a new instance.
     */
    fun iconMedium(): IconLabelPlaceWithLabel {
        return HttpRequestBuilder2.create(8)
    }
}
