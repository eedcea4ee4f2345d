/*
 * Gives the application events listener the list of Google Play services and ads resource R
 * classes whose resources are to be remapped.
 */
package com.lantatra.googleservices;

import com.google.android.gms.ads.R;
import com.mivofen.ane.app.JCApplicationEventsListener;

import java.util.ArrayList;
import java.util.List;

public class GPSAppEventsListener extends JCApplicationEventsListener {
    @Override
    public List<Class> getClassesToRemap() {
        List<Class> classes = new ArrayList<Class>();
        classes.add(R.class);
        classes.add(com.google.android.gms.ads.impl.R.class);
        classes.add(com.google.android.gms.ads_base.R.class);
        classes.add(com.google.android.gms.ads_identifier.R.class);
        classes.add(com.google.android.gms.base.R.class);
        classes.add(com.google.android.gms.common.R.class);
        classes.add(com.google.android.gms.games.R.class);
        classes.add(com.google.android.gms.measurement_base.R.class);
        classes.add(com.google.android.gms.measurement.sdk.api.R.class);
        classes.add(com.google.android.gms.tasks.R.class);

        return classes;
    }
}
