// Stand-in for the Adobe AIR runtime's FREExtension: the class that extension.xml names as initializer.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
