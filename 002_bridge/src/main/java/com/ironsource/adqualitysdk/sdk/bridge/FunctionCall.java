package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Expression {

    public FunctionCall(String fname, List<Expression> list, SourcePosition position) {
        super(position);
        this.name = StringCache.intern(fname);
        this.args = new Expression[list.size()];
        list.toArray(this.args);
    }

    final String getName() {
        mlock = (slock + 93) % 128;
        String str = this.name;
        mlock = (slock + 81) % 128;
        return str;
    }

    final Expression[] getArgs() {
        int counter = slock + 37;
        mlock = counter % 128;
        Expression[] expressions = this.args;
        if (counter % 2 == 0) {
            try {
                ((FunctionCall) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int counter2 = mlock + 41;
        slock = counter2 % 128;
        if (counter2 % 2 != 0) {
            try {
                ((FunctionCall) null).superHashCode();
                return expressions;
            } catch (Throwable e) {
                throw e;
            }
        }
        return expressions;
    }

    @Override
    public ObjectValue evaluate(Scope scope, EvalState evalState) {
        slock = (mlock + 77) % 128;
        List<Object> evaluateArgs = evaluateArgs(scope, evalState);
        String functionName = getName();
        char c = (char) (44516 + (ViewConfiguration.getKeyRepeatDelay() >> 16));
        float minVolume = AudioTrack.getMinVolume();
        if (functionName.equals(decipher(c, "", "\u0000\u0000\u0000\u0000", -2108333066 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "").intern())) {
            Logger.log(new StringBuilder()
                    .append(decipher((char) (8125 + (ViewConfiguration.getEdgeSlop() >> 16)), "", "\u0000\u0000\u0000\u0000", ViewConfiguration.getKeyRepeatDelay() >> 16, "").intern())
                    .append(evalState.getName()).toString(), new StringBuilder().append(evaluateArgs.get(0)).toString());
            return new ObjectValue(null);
        }
        ObjectValue value;
        try {
            BridgeFunction function = (BridgeFunction) scope.lookup(getName());
            value = new ObjectValue(function.invoke(scope, evalState, evaluateArgs).getValue());
        } catch (Exception e) {
            if (evalState.findFunction(getName()) != null) {
                ObjectValue result = evalState.findFunction(getName()).invoke(scope, evalState, evaluateArgs).withReturnFlag(false);
                int counter = mlock + 79;
                slock = counter % 128;
                if (counter % 2 != 0) {
                    try {
                        ((FunctionCall) null).superHashCode();
                        return result;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                return result;
            }
            FallbackHandler handler = evalState.getFallbackHandler();
            String missingName = getName();
            evalState.getInterpreter();
            return new ObjectValue(handler.handle(evalState, missingName, evaluateArgs, scope));
        }
        int counter = slock + 123;
        mlock = counter % 128;
        if (counter % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    final List<Object> evaluateArgs(Scope scope, EvalState evalState) {
        List<Object> values = new ArrayList<>();
        Expression[] expressions = this.args;
        int length = expressions.length;
        int i = 0;
        while (i < length) {
            int counter = mlock + 91;
            slock = counter % 128;
            values.add(expressions[i].resolve(scope, evalState).getValue());
            if (counter % 2 != 0) {
                i += 94;
            } else {
                i++;
            }
            slock = (mlock + 27) % 128;
        }
        return values;
    }

    @Override
    public String toString() {
        int counter = slock + 103;
        mlock = counter % 128;
        String str = render(this.args);
        if (counter % 2 == 0) {
            try {
                ((FunctionCall) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    String render(Object[] items) {
        String str = this.name
                + decipher((char) (44855 - TextUtils.lastIndexOf("", '0', 0)), "", "\u0000\u0000\u0000\u0000", -1544595354 - TextUtils.getCapsMode("", 0, 0), "").intern()
                + concat(items)
                + decipher((char) (31335 + Color.green(0)), "", "\u0000\u0000\u0000\u0000", -1354170470 - AndroidCharacter.getMirror('0'), "").intern();
        slock = (mlock + 67) % 128;
        return str;
    }

    @Override
    public boolean equals(Object object) {
        slock = (mlock + 123) % 128;
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            FunctionCall functionCall = (FunctionCall) object;
            if (!this.name.equals(functionCall.name)) {
                int counter = mlock + 99;
                slock = counter % 128;
                return counter % 2 != 0;
            }
            boolean equals = Arrays.equals(this.args, functionCall.args);
            slock = (mlock + 81) % 128;
            return equals;
        }
        return false;
    }

    @Override
    public int hashCode() {
        slock = (mlock + 25) % 128;
        int hashCode;
        if (this.name == null) {
            hashCode = 0;
        } else {
            hashCode = this.name.hashCode();
            slock = (mlock + 11) % 128;
        }
        int result = (hashCode * 31) + Arrays.hashCode(this.args);
        slock = (mlock + 19) % 128;
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decipher(char keyChar, String encoded, String feedbackSeed, int offset, String stateSeed) {
        char[] charArray;
        char[] charArray2;
        char[] charArray3;
        if ((stateSeed == null ? (char) 29 : '?') == '?') {
            charArray = stateSeed.toCharArray();
        } else {
            charArray = null;
        }
        char[] charKey = charArray;
        if ((feedbackSeed == null ? 'P' : (char) 19) == 19) {
            charArray2 = feedbackSeed.toCharArray();
        } else {
            charArray2 = null;
        }
        char[] charKey2 = charArray2;
        if ((encoded == null ? 17 : (char) 28) == 17) {
            charArray3 = null;
        } else {
            charArray3 = encoded.toCharArray();
        }
        char[] charSalt = charArray3;
        char key3 = keyChar;
        char[] chars = charSalt;
        char[] chars2 = charKey2;
        int salt2 = offset;
        char[] chars3 = charKey;
        synchronized (com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.lock) {
            char[] state = (char[]) chars3.clone();
            char[] feedback = (char[]) chars2.clone();
            state[0] = (char) (state[0] ^ key3);
            feedback[2] = (char) (feedback[2] + salt2);
            char[] decoded = new char[chars.length];
            com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max = 0;
            while ((com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max < decoded.length ? '@' : '\\') != '\\') {
                com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.temp = (char) (((state[com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max % 4] * 32718) + feedback[(com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max + 2) % 4]) % 65535);
                feedback[(com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max + 3) % 4] = (char) (((state[(com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max + 3) % 4] * 32718) + feedback[(com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max + 2) % 4]) / 65535);
                state[(com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max + 3) % 4] = com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.temp;
                decoded[com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max] = (char) (chars[com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max] ^ state[(com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max + 3) % 4] ^ FunctionCall.key3 ^ FunctionCall.salt ^ FunctionCall.charKey);
                com.ironsource.adqualitysdk.sdk.bridge.XorDecoderState.max++;
            }
            return new String(decoded);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        long j;
        int i;
        char c;
        j = 0;
        key3 = j;
        i = 2096240008;
        salt = i;
        c = '\0';
        charKey = c;
    }

    private static long key3;
    private static int salt;
    private static int slock = 0;
    private static int mlock = 1;
    private static char charKey;
    private String name;
    private Expression[] args;
}
