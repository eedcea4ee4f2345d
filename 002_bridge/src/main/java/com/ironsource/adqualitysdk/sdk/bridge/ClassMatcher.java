/*
 * Holds a matcher's settings on top of the playback fields it inherits: a type, an int of flags,
 * an enabled switch and a list of classes. A nested builder fills these in, either by direct calls
 * or by name through invoke. invoke maps the incoming name to one builder step, pulls typed values
 * from the argument list, and returns the builder for chaining, or the matcher itself for the
 * build step. The builder mutates one matcher instance for its whole life, so build hands out that
 * same object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassMatcher
    extends PlaybackState
{

    private Class type;
    private int flags;
    private boolean enabled;
    private List<Class> classes;

    public ClassMatcher()
    {
        // The list must exist before reset runs, since reset clears it; swapping these two lines
        // would throw a NullPointerException.
        classes = new ArrayList<>();
        reset();
    }

    /**
     * Runs the parent's reset first, then restores defaults: no type, zero flags, enabled, and an
     * empty class list. The list is cleared in place, so a reference obtained earlier from
     * getClasses is still the same object and now sees it empty.
     */
    @Override
    protected final void reset()
    {
        super.reset();
        type = null;
        flags = 0;
        enabled = true;
        classes.clear();
    }

    public final void setType(Class class1)
    {
        type = class1;
    }

    public final Class getType()
    {
        return type;
    }

    public final int getFlags()
    {
        return flags;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Returns the live list, so classes added later through the builder show up in it.
     */
    public final List<Class> getClasses()
    {
        return classes;
    }

    public static final class Builder
        extends Observer
        implements Invocable
    {

        /**
         * The one matcher every builder step writes into; it is assigned only in the constructor.
         */
        private ClassMatcher target;
        /**
         * Four key chars, set once in the static block and read only by decrypt.
         */
        private static char keyA;
        private static char keyB;
        private static char keyC;
        private static char keyD;

        public Builder()
        {
            target = new ClassMatcher();
        }

        public final Builder withType(Class class1)
        {
            target.type = class1;
            return this;
        }

        private Builder setFlags(int i)
        {
            target.flags = i;
            return this;
        }

        private Builder setEnabled(boolean flag)
        {
            target.enabled = flag;
            return this;
        }

        /**
         * ORs the bits into the inherited currentPosition field, so repeated calls accumulate; for
         * example, 1 then 4 leaves 5.
         */
        public final Builder combineFlags(int i)
        {
            target.currentPosition = target.currentPosition | i;
            return this;
        }

        public final Builder addFlags(int i)
        {
            // Accumulates the same way as combineFlags, but into the inherited duration field.
            target.duration = target.duration | i;
            return this;
        }

        /**
         * Sets the inherited playing and state fields together in one step.
         */
        private Builder setMode(boolean flag, int i)
        {
            target.playing = flag;
            target.state = i;
            return this;
        }

        private Builder addClass(Class class1)
        {
            target.classes.add(class1);
            return this;
        }

        private Builder reset()
        {
            target.reset();
            return this;
        }

        /**
         * Returns the builder's own target, so any later builder call still changes the matcher
         * handed out here.
         */
        public final ClassMatcher build()
        {
            return target;
        }

        // Dispatches a call by its decoded method name to the matching builder step.
        @Override
        public final Object invoke(String s, List<Object> list, Invocation invocation)
        {
            int action = -1;
            // The hashCode switch narrows the name to one candidate, and the equals check rules
            // out a different string with the same hash. action stays -1 when nothing matches.
            switch(s.hashCode())
            {
            case -1347544616: 
                if(s.equals(decrypt("", -16777198 - Color.rgb(0, 0, 0)).intern()))
                    action = 2;
                break;

            case -923635536: 
                if(s.equals(decrypt("", 13 + Drawable.resolveOpacity(0, 0)).intern()))
                    action = 0;
                break;

            case -216533736: 
                if(s.equals(decrypt("", 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()))
                    action = 1;
                break;

            case 94094958: 
                if(s.equals(decrypt("", 5 - Color.argb(0, 0, 0, 0)).intern()))
                    action = 8;
                break;

            case 108404047: 
                if(s.equals(decrypt("", 6 + MotionEvent.axisFromString("")).intern()))
                    action = 7;
                break;

            case 387034026: 
            {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if(s.equals(decrypt("", 19 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern()))
                    action = 5;
                break;
            }

            case 391966482: 
                if(s.equals(decrypt("", 21 + KeyEvent.keyCodeFromString("")).intern()))
                    action = 3;
                break;

            case 1067445448: 
                if(s.equals(decrypt("", 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()))
                    action = 6;
                break;

            case 1423210564: 
                if(s.equals(decrypt("", 21 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()))
                    action = 4;
                break;

            default:
                break;
            }
            // Each step reads its values from list by position and returns the builder. The build
            // step returns the matcher, and an unmatched name yields null.
            switch(action)
            {
            case 0:
                return withType(getArgument(list, 0, Class.class));

            case 1:
                return setFlags(getArgument(list, 0, Integer.class).intValue());

            case 2:
                return setEnabled(getArgument(list, 0, Boolean.class).booleanValue());

            case 3:
                return combineFlags(getArgument(list, 0, Integer.class).intValue());

            case 4:
                return addFlags(getArgument(list, 0, Integer.class).intValue());

            case 5:
                // The second argument is optional: when list holds one element, state is set to
                // -1.
                return setMode(getArgument(list, 0, Boolean.class).booleanValue(), list.size() <= 1 ? -1 : getArgument(list, 1, Integer.class).intValue());

            case 6:
                return addClass(getArgument(list, 0, Class.class));

            case 7:
                return reset();

            case 8:
                return build();

            default:
                return null;
            }
        }

        // Decodes an obfuscated string with a TEA-style block cipher keyed by the static key chars.
        private static String decrypt(String s, int i)
		{
			char[] chars = s != null ? s.toCharArray() : null;
    		// The lock guards the shared position counter, which each call resets to zero. Without
    		// it, two threads decoding at once would skip or repeat blocks.
    		synchronized (BlockDecodeState.lock)
			{
				char[] encryptedArray = new char[chars.length];
				BlockDecodeState.position = 0;
				int initialSum = 58224;
				int delta = 40503;
				char key0 = keyC;
				char key1 = keyD;
				char key3 = keyB;
				char key2 = keyA;
				char[] v = new char[2];
				// Works on pairs of chars, reading position and position+1, so the input length
				// has to be even.
				while (BlockDecodeState.position < chars.length)
				{
					v[0] = chars[BlockDecodeState.position];
					v[1] = chars[BlockDecodeState.position+1];
					int sum = initialSum;
					int rounds = 16;
					// Each of the 16 rounds updates the second char, then the first, from the
					// other char, sum and two key chars. sum then steps down by delta.
					for (int round = 0; round < rounds; round++)
					{
						v[1] -= (v[0] + sum) ^ ((v[0] << 4) + key0) ^ ((v[0] >>> 5) + key1);
						v[0] -= (v[1] + sum) ^ ((v[1] << 4) + key2) ^ ((v[1] >>> 5) + key3);
						sum -= delta;
					}

					encryptedArray[BlockDecodeState.position] = v[0];
					encryptedArray[BlockDecodeState.position+1] = v[1];
					BlockDecodeState.position += 2;
				}
				// Keeps only the first i chars, so the caller's second argument sets the length of
				// the result.
				return new String(encryptedArray, 0, i);
			}
		}

        static {
			keyC = '\ud1c4';
			keyB = '\u5904';
			keyD = '\ub7f1';
			keyA = '\ucc88';
        }
    }

}
