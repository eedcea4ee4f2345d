// Stand-in for the Adobe AIR runtime's FREByteArray: an ActionScript flash.utils.ByteArray. Its bytes are
// reached between acquire() and release(); setting its "length" property resizes it, as in ActionScript.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Neither acquire nor any other method here checks the calling thread, unlike AIR, which throws
 * FREWrongThreadException for calls made off the extension's thread.
 */
public class FREByteArray extends FREObject {
	private byte[] bytes = new byte[0];
	private ByteBuffer buffer;

	protected FREByteArray() {
		super("flash.utils::ByteArray", null);
	}

	public static FREByteArray newByteArray() throws FREWrongThreadException {
		return new FREByteArray();
	}

	public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
		buffer = ByteBuffer.wrap(bytes);
	}

	public ByteBuffer getBytes() {
		if (buffer == null) {
			throw new IllegalStateException("ByteArray not acquired");
		}
		return buffer;
	}

	public void release() throws FREInvalidObjectException, FREWrongThreadException {
		buffer = null;
	}

	@Override
	public FREObject getProperty(final String name) throws FRETypeMismatchException, FREInvalidObjectException,
			FREASErrorException, FRENoSuchNameException, FREWrongThreadException, IllegalStateException {
		return "length".equals(name) ? FREObject.newObject(bytes.length) : super.getProperty(name);
	}

	@Override
	public void setProperty(final String name, final FREObject value) throws FRETypeMismatchException, FREInvalidObjectException,
			FREASErrorException, FRENoSuchNameException, FREReadOnlyException, FREWrongThreadException, IllegalStateException {
		if ("length".equals(name)) {
			bytes = Arrays.copyOf(bytes, value.getAsInt());
		} else {
			super.setProperty(name, value);
		}
	}

	@Override
	public String toString() {
		return "ByteArray" + Arrays.toString(bytes);
	}
}
