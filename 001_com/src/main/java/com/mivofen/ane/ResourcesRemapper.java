package com.mivofen.ane;

import android.content.res.Resources;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Re-points the ids of a library's generated R classes to the app's ids of the same names, so that the
 * library finds its drawables, layouts, strings, etc. in the app. Classes may be an outer R (all its
 * nested types are remapped) or a nested type such as R.string. For R.styleable, each int[] is
 * re-pointed attr by attr through its Name_attr index fields; "android_" attrs are looked up in the
 * "android" package. Log level: 0 silent, 1 names not found, 2 every field.
 */
public abstract class ResourcesRemapper {
	private static final String TAG = "ANE";

	protected abstract void addClassesToRemap(List<Class> classes);

	public void remap(final android.content.Context ctx, final int logLevel) {
		final List<Class> classes = new ArrayList<Class>();
		addClassesToRemap(classes);
		for (final Class cls : classes) {
			if (cls.getDeclaringClass() == null) {
				for (final Class type : cls.getDeclaredClasses()) {
					remapType(ctx, type, logLevel);
				}
			} else {
				remapType(ctx, cls, logLevel);
			}
		}
	}

	private void remapType(final android.content.Context ctx, final Class type, final int logLevel) {
		final String typeName = type.getSimpleName();
		final boolean styleable = "styleable".equals(typeName);
		for (final Field field : type.getDeclaredFields()) {
			final int modifiers = field.getModifiers();
			if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
				continue;
			}
			try {
				if (styleable && field.getType() == int[].class) {
					final int[] attrs = (int[]) field.get(null);
					for (final Field index : type.getDeclaredFields()) {
						final String prefix = field.getName() + "_";
						if (index.getType() == int.class && index.getName().startsWith(prefix)) {
							final String attr = index.getName().substring(prefix.length());
							final int position = index.getInt(null);
							if (position >= 0 && position < attrs.length) {
								attrs[position] = lookUp(ctx, attr, "attr", attrs[position], logLevel);
							}
						}
					}
				} else if (!styleable && field.getType() == int.class) {
					field.setInt(null, lookUp(ctx, field.getName(), typeName, field.getInt(null), logLevel));
				}
			} catch (final Exception x) {
				Extension.warn(x, "Remapping %s.%s", type.getName(), field.getName());
			}
		}
	}

	/** The app's id for the name, or the old id when the app has none. */
	private int lookUp(final android.content.Context ctx, final String name, final String type, final int oldId, final int logLevel) {
		final Resources resources = ctx.getResources();
		final boolean android = name.startsWith("android_");
		final int id = android ? resources.getIdentifier(name.substring(8), type, "android")
				: resources.getIdentifier(name, type, ctx.getPackageName());
		if (id == 0 && logLevel >= 1) {
			Log.w(TAG, String.format("Resource not found: %s/%s", type, name));
		} else if (logLevel >= 2) {
			Log.d(TAG, String.format("Remapped %s/%s: %d -> %d", type, name, oldId, id));
		}
		return id == 0 ? oldId : id;
	}
}
