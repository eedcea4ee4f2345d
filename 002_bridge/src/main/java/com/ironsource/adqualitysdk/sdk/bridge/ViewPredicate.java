package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * A test on a view, such as a script function that selects views.
 */
public interface ViewPredicate {
    boolean test(View view);
}
