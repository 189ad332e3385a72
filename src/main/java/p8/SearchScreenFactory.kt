/*
 * Creates a new SearchScreen for each CarContext passed in. Instance is a shared factory with no
 * fields.
 */
package p8

import androidx.car.app.CarContext

/**
 * Factory for creating a [SearchScreen].
 */
public class SearchScreenFactory : Function1<CarContext, SearchScreen> {
    public override fun invoke(carContext: CarContext): SearchScreen = SearchScreen(carContext)
    public companion object {
        public val Instance: SearchScreenFactory = SearchScreenFactory()
    }
}
