/*
 * Hands the Google Play services R classes for ads, base, common, games, measurement and tasks to
 * the inherited ResourcesRemapper logic through addClassesToRemap.
 */
package com.lantatra.googleservices;

import com.google.android.gms.ads.R;
import com.mivofen.ane.ResourcesRemapper;

import java.util.List;

public class GPSResourcesRemapper extends ResourcesRemapper {
    @Override
    protected void addClassesToRemap(List<Class> classes)
    {
        // R here is the imported com.google.android.gms.ads.R. The other entries are fully
        // qualified to avoid clashing with it.
        classes.add(R.class);
        classes.add(com.google.android.gms.ads.impl.R.class);
        classes.add(com.google.android.gms.ads_base.R.class);
        classes.add(com.google.android.gms.ads_identifier.R.class);
        classes.add(com.google.android.gms.base.R.class);
        classes.add(com.google.android.gms.common.R.class);
        classes.add(com.google.android.gms.games.R.class);
        classes.add(com.google.android.gms.gass.R.class);
        classes.add(com.google.android.gms.measurement_base.R.class);
        classes.add(com.google.android.gms.measurement.sdk.api.R.class);
        classes.add(com.google.android.gms.tasks.R.class);
    }
}
