package app.route.rating

/** One page of the route rating: a question or the closing comment. */
interface RatingStep

/** A question page: its illustration, title, question and the answers offered. */
class IllustrationsProvider(
    val image: Int,
    val title: String,
    val subtitle: String,
    val answers: List<String>,
) : RatingStep
