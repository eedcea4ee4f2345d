/*
 * Gives the base listener a one-element list, holding the TapResearch SDK's R resource class, as
 * the classes to remap.
 */
package com.belbeza.tapresearch;

import com.mivofen.ane.app.JCApplicationEventsListener;
import com.tapr.R;

import java.util.ArrayList;
import java.util.List;

public class JCTRAppEventsListener extends JCApplicationEventsListener {
    @Override
    public List<Class> getClassesToRemap() {
        List<Class> classes = new ArrayList<Class>();
        classes.add(R.class);
        return classes;
    }
}
