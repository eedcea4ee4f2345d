/*
 * Starts the traceback singleton from the native-extension runtime. call reads an app key and two
 * flags, builds a DralatecConfig through its Builder with test mode and version validation, and
 * passes it to initialize together with the context's activity. Each catch writes a tag and
 * message built by getUserId to LogError and then falls through to building the result. Only a
 * failure to create that boolean object returns null.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecLoggerExternal;
import com.dralatec.traceback.DralatecTraceback;

/**
 * Native function that initializes DralatecTraceback from three arguments. Failures while reading
 * the arguments are logged but not rethrown, so the caller still receives true.
 */
public class InitializeDralatecTracebackFunction implements FREFunction {
  private static int decodeIndex = 0;
  private static int decodeState = 1;

  // Rebuilds a string from the encoded table.
  private static String getUserId(int start, short offset, int trim) {
    // index moves after each read, so unlike the other helpers the first entry used is exactly 136
    // - offset. Offset 132 starts at entry 4.
    int index = 136 - offset;
    byte[] source = InitializeDralatecTracebackFunction.data;
    // The first byte is start * 2 + 65 and the length is 60 - trim. For example, trim 24 gives 36
    // bytes built from 35 entries.
    int value = start * 2 + 65;
    int length = 60 - trim;
    byte[] out = new byte[length];
    // pos starts at -1 and is incremented before the store, so the first byte lands at index 0.
    int pos = -1;
    int last = length - 1;
    while (true) {
      pos++;
      out[pos] = (byte) value;
      if (pos == last) {
        return new String(out, 0);
      }
      // Subtracts the entry and adds one, so value 70 with entry -2 becomes 73.
      value = value - source[index] + 1;
      index++;
      int next = decodeState + 53;
      decodeIndex = next % 128;
    }
  }

  @Override
  public FREObject call(FREContext context, FREObject[] objects) {
    try {
      String appKey = objects[0].getAsString();
      boolean testMode = objects[1].getAsBool();
      boolean validateVersions = objects[2].getAsBool();
      // All three arguments are read before initialize, so any read failure means initialize is
      // never called.
      DralatecTraceback.getInstance().initialize(context.getActivity(), appKey, (new DralatecConfig.Builder()).setTestMode(testMode).setValidateVersions(validateVersions).build());
      // Counter bookkeeping; it does not affect the result.
      int next = decodeIndex + 79;
      decodeState = next % 128;
    } catch (FRETypeMismatchException e) {
      DralatecLoggerExternal.LogError(getUserId((byte) data[56], (short) data[118], 24).intern(), (new StringBuilder(getUserId((byte) data[7], (short) data[56], (byte) (data[56] | 0x26)).intern())).append(e.getLocalizedMessage()).toString(), true);
    } catch (FREInvalidObjectException e) {
      DralatecLoggerExternal.LogError(getUserId((byte) data[56], (short) data[118], 24).intern(), (new StringBuilder(getUserId((byte) data[7], (short) data[56], (byte) (data[56] | 0x26)).intern())).append(e.getLocalizedMessage()).toString(), true);
    } catch (FREWrongThreadException e) {
      DralatecLoggerExternal.LogError(getUserId((byte) data[56], (short) data[118], 24).intern(), (new StringBuilder(getUserId((byte) data[7], (short) data[56], (byte) (data[56] | 0x26)).intern())).append(e.getLocalizedMessage()).toString(), true);
    } catch (IndexOutOfBoundsException e) {
      DralatecLoggerExternal.LogError(getUserId((byte) data[56], (short) data[118], 24).intern(), (new StringBuilder(getUserId((byte) data[24], (short) 132, (byte) data[56]).intern())).append(objects.length).toString(), true);
    }
    FREObject object;
    try {
      // Every catch above falls through to here, so the boolean is built whether or not initialize
      // ran.
      object = FREObject.newObject(true);
    } catch (FREWrongThreadException e) {
      DralatecLoggerExternal.LogError(getUserId((byte) data[56], (short) data[118], 24).intern(), (new StringBuilder(getUserId((byte) data[7], (short) (data[57] + 1), (byte) (data[0] - 1)).intern())).append(e.getLocalizedMessage()).toString(), true);
      // This is the only path that returns null.
      object = null;
    }
    return object;
  }

  private static final byte[] data = new byte[]{22, -9, -105, -94, -27, 1, 3, 2, 12, 14, -29, 18, -1, -1, 4, 2, -1, -7, 62, -58, -4, 6, -10, 12, 9, -10, 4, -16, 22, 70, -76, 9, -14, 13, -6, 12, 69, -68, -18, 9, 12, 3, -16, 2, 84, -18, 20, -79, 16, -16, 18, -11, 9, -14, 16, -12, 0, 72, 13, -70, -7, -4, 85, -44, 1, 4, -2, 83, -66, -14, 14, 5, -18, 12, -4, 8, 72, -37, -11, 14, -9, -18, -7, 6, 3, -16, 85, -81, 14, -14, 0, 4, 5, 79, -85, 22, -10, -8, 17, 44, 27, -34, -10, 14, -2, 37, -39, -8, 83, -51, -29, 18, -1, -1, 4, 2, -1, -7, 35, -36, 6, -10, 12, 9, -10, 4, -16, 22, 32, -46, 8, 12, -16, 12, -5, 2, -44, 1, 4, -2, 83, -70, 3, -14, 1, 12, -4, 8, 72, -79, 16, -16, 18, -11, -5, 58, 27};
}
