// Stand-in for the Adobe AIR runtime's FREArray: an ActionScript Array of FREObjects.
package com.adobe.fre;

import java.util.ArrayList;
import java.util.List;

/**
 * No method here checks the calling thread, unlike AIR, which throws FREWrongThreadException for
 * calls made off the extension's thread.
 */
public class FREArray extends FREObject {
	private final List<FREObject> elements = new ArrayList<FREObject>();

	protected FREArray() {
		super("Array", null);
	}

	public static FREArray newArray(final int numElements) throws FREASErrorException, FREWrongThreadException {
		final FREArray array = new FREArray();
		for (int i = 0; i < numElements; i++) {
			array.elements.add(null);
		}
		return array;
	}

	public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
		return elements.size();
	}

	public FREObject getObjectAt(final long index) throws FREInvalidObjectException, IllegalArgumentException, FREWrongThreadException {
		if (index < 0 || index >= elements.size()) {
			throw new IllegalArgumentException("Index " + index + " is out of range");
		}
		return elements.get((int) index);
	}

	/** Setting past the end grows the array, as in ActionScript. */
	public void setObjectAt(final long index, final FREObject value) throws FREInvalidObjectException, FRETypeMismatchException,
			FREWrongThreadException {
		while (elements.size() <= index) {
			elements.add(null);
		}
		elements.set((int) index, value);
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
