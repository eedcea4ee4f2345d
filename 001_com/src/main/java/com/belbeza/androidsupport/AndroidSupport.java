/*
 * A V2 Context subclass that turns on generateResponseObject and overrides nothing else.
 */
package com.belbeza.androidsupport;

import com.mivofen.ane.Context;
import com.mivofen.ane.ContextVersion;

public class AndroidSupport extends Context {
    public AndroidSupport() {
        super(ContextVersion.V2);
        this.generateResponseObject = true;
    }
    
}
