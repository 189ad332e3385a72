package route

import app.route.rating.RatingStep

/** The last page of the route rating, where the user may leave a comment. */
object CommentStep : RatingStep
