package api.network

sealed interface HttpBody {
    class EmptyBody : HttpBody

    data class Form(val parameters: List<Pair<String, String>>) : HttpBody

    data class Body(val typeInfo: j20.a_2, val content: Any) : HttpBody {
        /**
         * Content is weighted by 31 before adding typeInfo, so swapping the two fields changes the
         * hash.
         */
        override fun hashCode(): Int = content.hashCode() * 31 + typeInfo.hashCode()

        override fun toString(): String = "Body(content=$content, typeInfo=$typeInfo)"
    }
}
