package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used as an interface layer to the FiveAd SDK
 */
public final class FiveAdBridge extends AdapterBase {

  /*
   * <summary>
   * Constructor.
   * </summary>
   * <param name="className">string parameter, adapter's name</param>
   */
  public FiveAdBridge(String className) {
    super(className);
  }

  /*
   * <summary>
   * This function returns FiveAd's version
   * <returns>FiveAd's version</returns>
   * </summary>
   */
  @Override
  public final String getSdkVersion() {
    return FiveAd.getSdkSemanticVersion();
  }

  /*
   * <summary>
   * This function returns the needed class
   * <param name="qualifiedName">string parameter, the name of the needed class</param>
   * <returns>the matching FiveAd class, or null</returns>
   * </summary>
   */
  @Override
  final Class resolveClass(String qualifiedName) {
    // Dispatch on the hash first so that only the candidate name gets decoded
    switch (qualifiedName.hashCode()) {
      case -1836618638:
        if (qualifiedName.equals(decodeChars(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern())) {
          return AdActivity.class;
        }
        break;
      case -1782131271:
        if (qualifiedName.equals(decryptString("", 30 - View.MeasureSpec.getMode(0)).intern())) {
          return FiveAdVideoRewardEventListener.class;
        }
        break;
      case -962125644:
        if (qualifiedName.equals(decryptString("", 23 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
          return FiveAdViewEventListener.class;
        }
        break;
      case -939888073:
        if (qualifiedName.equals(decryptString("", 12 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
          return FiveAdConfig.class;
        }
        break;
      case -853874964: {
        float minVolume = AudioTrack.getMinVolume();
        if (qualifiedName.equals(decodeChars(127 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, null, "").intern())) {
          return FiveAdFormat.class;
        }
        break;
      }
      case -735613671:
        if (qualifiedName.equals(decryptString("", 27 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
          return AdActivity.class;
        }
        break;
      case -624329424: {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (qualifiedName.equals(decodeChars(127 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null, null, "").intern())) {
          return FiveAdCustomLayout.class;
        }
        break;
      }
      case -295916403:
        if (qualifiedName.equals(decodeChars(127 + Color.green(0), null, null, "").intern())) {
          return FiveAdInterstitialEventListener.class;
        }
        break;
      case -189625759: {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (qualifiedName.equals(decodeChars(126 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null, null, "").intern())) {
          return FiveAdInterstitial.class;
        }
        break;
      }
      case -6611420:
        if (qualifiedName.equals(decryptString("", 15 - ((android.os.Process.getThreadPriority(0) + 20) >> 6)).intern())) {
          return FiveAdInterface.class;
        }
        break;
      case 636996201:
        if (qualifiedName.equals(decryptString("", 14 + View.combineMeasuredStates(0, 0)).intern())) {
          return FiveAdListener.class;
        }
        break;
      case 890103511:
        if (qualifiedName.equals(decodeChars(127 + (KeyEvent.getMaxKeyCode() >> 16), null, null, "").intern())) {
          return FiveAdCustomLayout.class;
        }
        break;
      case 1252059573:
        if (qualifiedName.equals(decodeChars(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern())) {
          return FiveAdVideoReward.class;
        }
        break;
      case 1508614908:
        if (qualifiedName.equals(decryptString("", 11 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
          return FiveAdState.class;
        }
        break;
      case 1835584239: {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (qualifiedName.equals(decodeChars(126 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), null, null, "").intern())) {
          return FiveAdLoadListener.class;
        }
        break;
      }
      case 1942443945:
        if (qualifiedName.equals(decodeChars(127 + (ViewConfiguration.getTouchSlop() >> 8), null, null, "").intern())) {
          return CreativeType.class;
        }
        break;
      case 2104624789:
        if (qualifiedName.equals(decryptString("", 6 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
          return FiveAd.class;
        }
        break;
      default:
        break;
    }

    return null;
  }

  @Override
  final Map<String, CallHandler> getHandlers() {
    Map<String, CallHandler> result = new HashMap<>();

    result.put(decodeChars(127 + TextUtils.getOffsetBefore("", 0), null, null, "").intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getAppId((FiveAdConfig) parameters.get(0));

      }
    });
    result.put(decryptString("", 24 - (android.os.Process.myTid() >> 22)).intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getSlotId((FiveAdInterface) parameters.get(0));
      }
    });
    result.put(decodeChars(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, null, "").intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getFiveAdTag((FiveAdInterface) parameters.get(0));
      }
    });
    result.put(decodeChars(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null, "").intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getCreativeType((FiveAdInterface) parameters.get(0));
      }
    });
    result.put(decodeChars(128 + TextUtils.indexOf("", '0', 0), null, null, "").intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getAdParameter((FiveAdInterface) parameters.get(0));
      }
    });
    result.put(decryptString("", 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getListener((FiveAdInterface) parameters.get(0));
      }
    });
    result.put(decryptString("", 25 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        setListener((FiveAdInterface) parameters.get(0), (FiveAdListener) parameters.get(1));
        return null;
      }
    });
    result.put(decryptString("", 17 - MotionEvent.axisFromString("")).intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getSingleton();
      }
    });
    long uptimeMillis = SystemClock.uptimeMillis();
    result.put(decodeChars(126 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null, "").intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        return getAdvertiserName((FiveAdCustomLayout) parameters.get(0));
      }
    });
    result.put(decodeChars(127 + ExpandableListView.getPackedPositionGroup(0L), null, null, "").intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        setLoadListener((FiveAdInterface) parameters.get(0), (FiveAdLoadListener) parameters.get(1));
        return null;
      }
    });

    result.put(decodeChars(127 - View.combineMeasuredStates(0, 0), null, null, "").intern(), new CallHandler() {
      @Override
      public final Object invoke(List<Object> parameters, Invocation invocation) {
        setViewEventListener((FiveAdInterface) parameters.get(0), (FiveAdViewEventListener) parameters.get(1));
        return null;
      }
    });
    return result;
  }

  /*
   * <summary>
   * This function uses a getter to retrieve the appId setting from the FiveAd config object
   * </summary>
   * <param name="FiveAdConfig">FiveAd Config object</param>
   * <returns>FiveAd SDK appId string</returns>
   */

  private static String getAppId(FiveAdConfig fiveAdConfig) {

    return fiveAdConfig.appId;
  }

  /*
   * <summary>
   * This function uses a getter to retrieve the slotId setting from the FiveAdInterface object
   * </summary>
   * <param name="FiveAdInterface">FiveAdInterface object</param>
   * <returns>slotId string</returns>
   */
  private static String getSlotId(FiveAdInterface collapsedAdView) {

    return collapsedAdView.getSlotId();

  }

  /*
   * <summary>
   * This function uses a getter to retrieve the FiveAdTag setting from the FiveAdInterface object
   * </summary>
   * <param name="FiveAdInterface">FiveAdInterface object</param>
   * <returns>FiveAdTag string</returns>
   */
  private static String getFiveAdTag(FiveAdInterface collapsedAdView) {
    return collapsedAdView.getFiveAdTag();
  }

  /*
   * <summary>
   * This function uses a getter to retrieve the creative type from the FiveAdInterface object
   * </summary>
   * <param name="FiveAdInterface">FiveAdInterface object</param>
   * <returns>CreativeType object</returns>
   */
  private static CreativeType getCreativeType(FiveAdInterface collapsedAdView) {
    return collapsedAdView.getCreativeType();
  }

  /*
   * <summary>
   * This function uses a getter to retrieve the AdParameter setting from the FiveAdInterface object
   * </summary>
   * <param name="FiveAdInterface">FiveAdInterface object</param>
   * <returns>AdParameter string</returns>
   */
  private static String getAdParameter(FiveAdInterface collapsedAdView) {
    return collapsedAdView.getAdParameter();
  }

  /*
   * <summary>
   * This function uses a getter to retrieve the FiveAdListener object from the FiveAdInterface object
   * </summary>
   * <param name="FiveAdInterface">FiveAdInterface object</param>
   * <returns>FiveAdListener object</returns>
   */
  private static FiveAdListener getListener(FiveAdInterface collapsedAdView) {
    return collapsedAdView.getListener();
  }

  /*
   * <summary>
   * This function uses a setter in the FiveAdInterface object to set its FiveAdListener object
   * </summary>
   * <param name="FiveAdInterface">FiveAdInterface object</param>
   * <param name="listener">FiveAdListener object</param>
   */
  private static void setListener(FiveAdInterface collapsedAdView, FiveAdListener listener) {

    collapsedAdView.setListener(listener);
  }

  /*
   * <summary>
   * This function returns the FiveAd singleton
   * </summary>
   * <returns>FiveAd object</returns>
   */
  private static FiveAd getSingleton() {

    return FiveAd.getSingleton();
  }

  /*
   * <summary>
   * This function uses a getter to retrieve the advertiser name from the FiveAdCustomLayout object
   * </summary>
   * <param name="FiveAdCustomLayout">Custom Layout Object</param>
   * <returns>Advertiser name string</returns>
   */
  private static String getAdvertiserName(FiveAdCustomLayout viewCustomLayout) {
    return viewCustomLayout.getAdvertiserName();
  }

  /*
   * <summary>
   * This function uses a setter in the FiveAdInterface object to set its FiveAdViewEventListener object
   * </summary>
   * <param name="FiveAdInterface">FiveAd Interface object</param>
   * <param name="viewEventListener">FiveAdViewEventListener object</param>
   */
  private static void setViewEventListener(FiveAdInterface collapsedAdView, FiveAdViewEventListener viewEventListener) {
    collapsedAdView.setViewEventListener(viewEventListener);
  }

  /*
   * <summary>
   * This function uses a setter in the FiveAdInterface object to set its FiveAdLoadListener object
   * </summary>
   * <param name="FiveAdInterface">FiveAd Interface object</param>
   * <param name="loadListener">FiveAdLoadListener object</param>
   */
  private static void setLoadListener(FiveAdInterface collapsedAdView, FiveAdLoadListener loadListener) {

    collapsedAdView.setLoadListener(loadListener);
  }

  static private char keyAlpha = 0x3AE1;
  static private char keyBeta = 0xC053;
  static private char keyGamma = 0x3664;
  static private char keyDelta = 0xA4E3;

  static private String decryptString(String str, final int index) {
    return retrieveString00(str == null ? null : str.toCharArray(), index);
  }

  // Decrypts char pairs with a 16-round TEA-style cipher
  static private String retrieveString00(char[] input, final int index) {
    synchronized (DecryptState.lock) {
      char[] result = new char[input.length];
      DecryptState.index = 0;
      char[] array = new char[2];
      while (DecryptState.index < input.length) {
        array[0] = input[DecryptState.index];
        array[1] = input[DecryptState.index + 1];
        int i;
        int mask = 0xE370;
        for (i = 0; i < 16; ++i) {
          array[1] = (char) (array[1] - ((((array[0] << 4) + keyAlpha) ^ (array[0] + mask)) ^ ((array[0] >>> 5) + keyGamma)));
          array[0] = (char) (array[0] - ((((array[1] << 4) + keyDelta) ^ (array[1] + mask)) ^ ((array[1] >>> 5) + keyBeta)));
          mask -= 0x9E37;
        }
        result[DecryptState.index] = array[0];
        result[DecryptState.index + 1] = array[1];
        DecryptState.index += 2;
      }
      return new String(result, 0, index);
    }
  }


  static private char[] charTable = {};
  static private int tableOffset = 0xCB;
  static private boolean useSecondaryCipher = true;
  static private boolean usePrimaryCipher = true;

  static private String decodeChars(int offset, String encodedString_s, int[] encodedString_i, String encodedString_b) {
    byte[] encodedByteStr;
    try {
      encodedByteStr = encodedString_b == null ? null : encodedString_b.getBytes("");
    } catch (UnsupportedEncodingException e) {
      throw FiveAdBridge.<RuntimeException>rethrow(e);
    }
    char[] encodedCharStr = encodedString_s == null ? null : encodedString_s.toCharArray();
    return retrieveString03(offset, encodedCharStr, encodedString_i, encodedByteStr);
  }

  // Maps each element, read in reverse order, through the char table
  static private String retrieveString03(int asciiBase, char[] encodedCharStr, int[] encodedString_i, byte[] encodedString_b) {
    synchronized (DecodeState.lock) {
      char[] local_charTable = charTable;
      int local_tableOffset = tableOffset;
      char[] result;

      if (usePrimaryCipher) {
        DecodeState.length = encodedString_b.length;
        result = new char[DecodeState.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          result[DecodeState.index] = (char) (local_charTable[asciiBase + encodedString_b[DecodeState.length - 1 - DecodeState.index]] - local_tableOffset);
          DecodeState.index++;
        }
        return new String(result);
      }

      if (useSecondaryCipher) {
        DecodeState.length = encodedCharStr.length;
        result = new char[DecodeState.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          result[DecodeState.index] = (char) (local_charTable[encodedCharStr[DecodeState.length - 1 - DecodeState.index] - asciiBase] - local_tableOffset);
          DecodeState.index++;
        }
        return new String(result);
      }

      DecodeState.length = encodedString_i.length;
      result = new char[DecodeState.length];
      DecodeState.index = 0;
      while (DecodeState.index < DecodeState.length) {
        result[DecodeState.index] = (char) (local_charTable[encodedString_i[DecodeState.length - 1 - DecodeState.index] - asciiBase] - local_tableOffset);
        DecodeState.index++;
      }
      return new String(result);
    }
  }

  // Rethrows the given throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
