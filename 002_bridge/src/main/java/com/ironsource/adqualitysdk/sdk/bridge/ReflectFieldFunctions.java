/*
 * Exposes field lookups by reflection to the bridge. Each reads a class or instance plus a
 * matcher, type or name from positional arguments, then delegates to the helper held by
 * ReflectionHolder or to FieldFinder. The runtime type of the first argument decides which lookup
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectFieldFunctions extends AbstractFunction {

    public static Field findField(List<Object> args) {
        Class<?> clazz = getArgument(args, 0, Class.class);
        ClassMatcher matcher = getArgument(args, 1, ClassMatcher.class);
        return ReflectionHolder.getInstance().getReflectionHelper().findFirstField(clazz, matcher);
    }

    public static List<Field> findFields(List<Object> args) {
        Field[] fields;
        // A Class with no second argument falls through to an empty list; an instance is searched
        // on its runtime class, with deep defaulting to false.
        if (args.get(0) instanceof Class) {
            if (args.size() > 1) {
                Class<?> clazz = getArgument(args, 0, Class.class);
                ClassMatcher matcher = getArgument(args, 1, ClassMatcher.class);
                return ReflectionHolder.getInstance().getReflectionHelper().findAllFields(clazz, matcher);
            }
        } else {
            Object instance = getArgument(args, 0, Object.class);
            boolean deep = false;
            if (args.size() > 1) {
                deep = getArgument(args, 1, Boolean.class);
            }
            ReflectionHolder.getInstance().getReflectionHelper();
            // A null array from FieldFinder yields an empty ArrayList instead.
            if ((fields = FieldFinder.getDeclaredAndSuperFields(instance.getClass(), deep, -1, null)) != null) {
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<>();
    }

    public static Field findFieldForType(List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class<?> clazz = getArgument(args, 0, Class.class);
            // A Class in slot 1 searches by field type, and anything else there must be a
            // ClassMatcher; a non-Class first argument is treated as an instance, with slot 1 as
            // the type.
            if (args.get(1) instanceof Class) {
                Class<?> type = getArgument(args, 1, Class.class);
                return ReflectionHolder.getInstance().getReflectionHelper().findFieldOfType(clazz, type);
            }
            ClassMatcher matcher = getArgument(args, 1, ClassMatcher.class);
            return ReflectionHolder.getInstance().getReflectionHelper().findFirstField(clazz, matcher);
        }
        Object instance = getArgument(args, 0, Object.class);
        Class<?> type = getArgument(args, 1, Class.class);
        return ReflectionHolder.getInstance().getReflectionHelper().findFieldOfType(instance.getClass(), type);
    }

    public static Field findFieldByName(List<Object> args) {
        Class<?> clazz = getArgument(args, 0, Class.class);
        String fieldName = getArgument(args, 1, String.class);
        return ReflectionHolder.getInstance().getReflectionHelper().findFieldByName(clazz, fieldName);
    }

    public static ClassMatcher.Builder getFieldCache() {
        ReflectionHolder.getInstance().getReflectionHelper();
        // Returns the ClassMatcher.Builder produced by FieldFinder.createOptions; no field lookup
        // happens here.
        return FieldFinder.createOptions();
    }

}
