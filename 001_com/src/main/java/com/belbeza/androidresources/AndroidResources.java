/*
 * Declares a V2 Context subclass that turns on generateResponseObject, keeps initContext empty and
 * hands disposal straight to the base class.
 */
package com.belbeza.androidresources;

import com.mivofen.ane.Context;
import com.mivofen.ane.ContextVersion;

public class AndroidResources extends Context {
    public AndroidResources() {
        super(ContextVersion.V2);
        this.generateResponseObject = true;
    }
    
    @Override
    protected void initContext() { }
    
    @Override
    public void dispose() {
        super.dispose();
    }
}
