/*
 * Entry class the AIR runtime loads for this native extension; each createContext call returns a
 * new context and ignores its type string.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DralatecTracebackExtension implements FREExtension
{
    @Override
    public FREContext createContext(final String s) {
        return new DralatecTracebackExtensionContext();
    }
    
    @Override
    public void dispose() {
    }
    
    @Override
    public void initialize() {
    }
}
