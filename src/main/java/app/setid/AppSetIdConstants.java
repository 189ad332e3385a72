/*
 * Declares the app_set_id FeatureSpec with value 1L, and the one-element array listing it.
 */
package app.setid;

import features.FeatureSpec;

public final class AppSetIdConstants {
    public static final FeatureSpec APP_SET_ID_FEATURE = new FeatureSpec("app_set_id", 1L);
    public static final FeatureSpec[] FEATURES = {AppSetIdConstants.APP_SET_ID_FEATURE};
}
