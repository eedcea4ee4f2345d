/*
 * Declares a V2 Context subclass that turns on generateResponseObject, has an empty initContext
 * and leaves disposal to the base class.
 */
package com.belbeza.androidarch;

import com.mivofen.ane.Context;
import com.mivofen.ane.ContextVersion;

public class AndroidArch extends Context {
    public AndroidArch() {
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
