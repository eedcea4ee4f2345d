/*
 * Starts the traceback singleton with a user id from the native-extension runtime. call reads an
 * app key, a user id and two flags, builds a DralatecConfig with test mode, user id and version
 * validation, and passes it with the context's activity to initialize. FRE exceptions and too few
 * arguments are logged with texts built by getBy and do not stop the method. Only a failure to
 * create the boolean result returns null.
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
 * Native function that initializes DralatecTraceback with a user id taken from four arguments.
 * Failures while reading the arguments are logged, and true is still returned.
 */
public class InitializeDralatecTracebackWithUserIdFunction implements FREFunction {

  // Rebuilds a string from the encoded table.
  private static String getBy(byte size, int start, int offset) {
    byte[] source = InitializeDralatecTracebackWithUserIdFunction.data;
    // Length is size + 22 and the first byte is 83 - start * 2. For example, size 2 and start 1
    // give 24 bytes starting from 81.
    int length = size + 22;
    // index is incremented before each read, so reading begins at offset + 5. Offset 96 begins at
    // entry 101.
    int index = offset + 4;
    int value = 83 - start * 2;
    byte[] out = new byte[length];
    int last = length - 1;
    int pos = 0;
    while (true) {
      index++;
      out[pos] = (byte) value;
      int nextPos = pos + 1;
      // pos, not nextPos, is compared with last, so the loop ends right after storing byte length
      // - 1, having read length - 1 entries.
      if (pos == last) {
        return new String(out, 0);
      }
      byte delta = source[index];
      // Each step subtracts the entry and adds one. For example, value 81 with entry 2 becomes 80.
      value = value - delta + 1;
      pos = nextPos;
    }
  }

  @Override
  public FREObject call(FREContext context, FREObject[] objects) {
    try {
      String appKey = objects[0].getAsString();
      String userId = objects[1].getAsString();
      boolean testMode = objects[2].getAsBool();
      boolean validateVersions = objects[3].getAsBool();
      // All four arguments are read before initialize, so a failed read on any of them skips
      // initialization entirely.
      DralatecTraceback.getInstance().initialize(context.getActivity(), appKey, (new DralatecConfig.Builder()).setTestMode(testMode).setUserId(userId).setValidateVersions(validateVersions).build());
      // Counter bookkeeping; it does not affect the result.
      int parity = (decodeIndex + 105) % 2;
    } catch (FRETypeMismatchException e) {
      DralatecLoggerExternal.LogError(getBy((byte) data[9], (byte) data[24], 96).intern(), (new StringBuilder(getBy((byte) data[56], (byte) -data[17], 131).intern())).append(e.getLocalizedMessage()).toString(), true);
    } catch (FREInvalidObjectException e) {
      DralatecLoggerExternal.LogError(getBy((byte) data[9], (byte) data[24], 96).intern(), (new StringBuilder(getBy((byte) data[56], (byte) -data[17], 131).intern())).append(e.getLocalizedMessage()).toString(), true);
    } catch (FREWrongThreadException e) {
      DralatecLoggerExternal.LogError(getBy((byte) data[9], (byte) data[24], 96).intern(), (new StringBuilder(getBy((byte) data[56], (byte) -data[17], 131).intern())).append(e.getLocalizedMessage()).toString(), true);
    } catch (IndexOutOfBoundsException e) {
      // Fewer than four arguments lead here. The size argument comes from decodeState, which this
      // class never changes, so it stays 37: size 38 gives a 60-byte prefix, followed by
      // objects.length.
      DralatecLoggerExternal.LogError(getBy((byte) data[9], (byte) data[24], 96).intern(), (new StringBuilder(getBy((byte) (decodeState + 1), (byte) data[56], (short) data[12]).intern())).append(objects.length).toString(), true);
    }
    FREObject object;
    try {
      // Every catch falls through to here, so true is built whether or not initialize ran.
      object = FREObject.newObject(true);
    } catch (FREWrongThreadException e) {
      DralatecLoggerExternal.LogError(getBy((byte) data[9], (byte) data[24], 96).intern(), (new StringBuilder(getBy((byte) data[98], (byte) -data[17], (short) data[155]).intern())).append(e.getLocalizedMessage()).toString(), true);
      object = null;
    }
    return object;
  }

  private static final byte[] data = new byte[]{92, -93, -81, 77, -27, 1, 3, 2, 12, 14, -29, 18, -1, -1, 4, 2, -1, -7, 62, -58, -4, 6, -10, 12, 9, -10, 4, -16, 22, 70, -76, 9, -14, 13, -6, 12, 69, -68, -18, 9, 12, 3, -16, 2, 84, -19, 21, -79, 16, -16, 18, -11, 9, -14, 16, -12, 0, 72, 13, -70, -7, -4, 85, -44, 1, 4, -2, 83, -66, -14, 14, 5, -18, 12, -4, 8, 72, -37, -11, 14, -9, -18, -7, 6, 3, -16, 85, -81, 14, -14, 0, 4, 5, 79, -85, 22, -10, -8, 17, 44, 27, -34, -10, 14, -2, 37, -39, -8, 83, -51, -29, 18, -1, -1, 4, 2, -1, -7, 35, -36, 6, -10, 12, 9, -10, 4, -16, 22, 32, -46, 8, 12, -16, 12, -5, 2, -44, 1, 4, -2, 83, -70, 3, -14, 1, 12, -4, 8, 72, -79, 16, -16, 18, -11, -5, 58, 27};
  /**
   * Neither counter is assigned anywhere in this class after these initializers, so they keep the
   * values 37 and 1.
   */
  private static int decodeState = 37;
  private static int decodeIndex = 1;
}
