/*
 * Registers the Facebook common, core, login and share R classes with the ResourcesRemapper base
 * through addClassesToRemap.
 */
package com.mivofen.facebook;

import com.facebook.common.R;
import com.mivofen.ane.ResourcesRemapper;

import java.util.List;

public class FBResourcesRemapper extends ResourcesRemapper {
    @Override
    protected void addClassesToRemap(List<Class> classesToRemap)
    {
        classesToRemap.add(R.class);
        classesToRemap.add(com.facebook.core.R.class);
        classesToRemap.add(com.facebook.login.R.class);
        classesToRemap.add(com.facebook.share.R.class);
    }
}
