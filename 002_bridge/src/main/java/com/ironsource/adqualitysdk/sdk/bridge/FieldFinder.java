/*
 * Finds fields and methods of classes and objects by reflection. It gathers a class's declared and
 * public fields, optionally with those of its superclasses to a depth, and filters them by
 * required and excluded modifier bits, excluded types, an exact or assignable type test and a skip
 * count, all read from a ClassMatcher. Other entry points read an object's String fields, call
 * matching methods, walk an object graph offering each field and value to a lookup config, and
 * report which field holds a given value. The filter, matcher and result list are instance state
 * reused across calls under class-level locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class FieldFinder {
    /**
     * Shared by every collectFields call. setOptions re-arms it each time, and its skip counter
     * changes while it matches.
     */
    private FieldFilter filter;
    /**
     * Created once and reused by findFieldOfType, which only ever replaces its type.
     */
    private ClassMatcher options;
    /**
     * Scratch list reused by findFirstFieldByTypeName and findFirstField. It is cleared on each
     * call, so only the returned element outlives the call.
     */
    private List<Field> fields;

    public static ClassMatcher.Builder createOptions() {
        return new ClassMatcher.Builder();
    }

    /**
     * First climbs past every class that MethodArrays.isExcluded rejects. It then joins the
     * remaining class's declared and public fields, so a public field of that class can appear
     * twice. With searchSuperclasses it adds the declared and public fields of up to
     * superclassDepth superclasses. Example: C extends B extends A, depth 1, adds B only. An Error
     * thrown by reflection, such as a NoClassDefFoundError for a field type, leaves that part out
     * instead of failing.
     */
    public static Field[] getDeclaredAndSuperFields(Class cls, boolean searchSuperclasses, int superclassDepth, List<String> excluded) {

        while (cls != null && MethodArrays.isExcluded(cls, excluded)) {
            cls = cls.getSuperclass();
        }
        Field[] fields = new Field[0];

        if (cls != null) {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                declaredFields = cls.getDeclaredFields();
            } catch (Error e) {
            }
            try {
                publicFields = cls.getFields();
            } catch (Error e) {
            }
            fields = MethodArrays.concat(declaredFields, publicFields);
            if (!searchSuperclasses) {
                return fields;
            }
            Class superclazz = cls.getSuperclass();
            // i counts superclasses added. A depth of 0 adds none, and a negative depth such as -1
            // never equals i, so the walk runs up to Object.
            for (int i = 0; superclazz != null && i != superclassDepth; ++i) {
                try {
                    fields = MethodArrays.concat(fields, superclazz.getDeclaredFields());
                } catch (Error e) {
                }
                try {
                    fields = MethodArrays.concat(fields, superclazz.getFields());
                } catch (Error e) {
                }
                superclazz = superclazz.getSuperclass();
            }
        }
        return fields;
    }

    /**
     * The strings held in the object's own fields, and in those of its superclasses up to the
     * depth, classes named in excluded left out.
     */
    public final List<String> collectEntries(Object source, List<String> excluded, int depth) {
        List<String> entries = new ArrayList<>();
        for (Field field : getDeclaredAndSuperFields(source.getClass(), true, depth, excluded)) {
            // The declared type must be exactly String, so a field typed Object or CharSequence
            // that holds a string is not read.
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(source);
                    // Nulls are dropped, and duplicates by equals keep only the first-seen copy,
                    // so order follows field order.
                    if (value != null && !entries.contains(value)) {
                        entries.add((String) value);
                    }
                } catch (IllegalAccessException e) {
                }
            }
        }
        return entries;
    }

    /**
     * Matches fields whose type's full name starts with typeName, ignoring case; "java.util"
     * matches any java.util type. The anonymous filter has no options, so getFieldsFor searches
     * only the class's own declared fields, and no skip count applies.
     */
    public final Field findFirstFieldByTypeName(Class cls, final String typeName) {
        FieldFinder.FieldFilter filter = new FieldFinder.FieldFilter() {
            @Override
            public final boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(typeName.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (fields == null) {
                fields = new ArrayList<Field>();
            }

            // The shared list is cleared before use, and the first match is taken before the lock
            // is released.
            this.fields.clear();
            this.collectMatchingFields(cls, filter, fields);
            if (fields.isEmpty()) {
                return null;
            } else {
                return fields.get(0);
            }
        }
    }

    /**
     * Searches all superclasses with no exclusions. The class's own fields come first, so a
     * subclass field hides a same-named superclass field.
     */
    public final Field findFieldByName(Class cls, String name) {
        for (Field field : getDeclaredAndSuperFields(cls, true, -1, null)) {
            if (field.getName().equals(name)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    /**
     * The single shared matcher keeps all its other settings from construction. Only its type
     * changes per call.
     */
    public final <T> Field findFieldOfType(Class cls, Class<T> clazz) {
        synchronized (MiscUtils.class) {
            if (options == null) {
                options = new ClassMatcher();
            }
            this.options.setType(clazz);
            return this.findFirstField(cls, options);
        }
    }

    /**
     * Collects every match into the shared list and returns the first. With a skip count of n in
     * options, that is the (n+1)th match.
     */
    public final Field findFirstField(Class clazz, ClassMatcher options) {
        synchronized (MiscUtils.class) {
            if (fields == null) {
                fields = new ArrayList<Field>();
            }
            this.fields.clear();
            this.collectFields(clazz, options, fields);
            if (fields.isEmpty()) {
                return null;
            } else {
                return fields.get(0);
            }
        }
    }

    /**
     * Uses a fresh list, so the returned list is the caller's own. The filter is still shared.
     */
    public final List<Field> findAllFields(Class clazz, ClassMatcher options) {
        List<Field> result = new ArrayList<Field>();
        this.collectFields(clazz, options, result);
        return result;
    }

    /**
     * Both steps run under one lock because matches() decrements the shared filter's skip counter.
     * A concurrent setOptions would otherwise reset it mid-search.
     */
    private void collectFields(Class clazz, ClassMatcher options, List<Field> fields) {
        synchronized (FieldFinder.class) {
            if (filter == null) {
                filter = new FieldFinder.FieldFilter();
            }
            filter.setOptions(options);
            collectMatchingFields(clazz, filter, fields);
        }
    }

    /**
     * The candidate fields depend on the filter's options, so a null matcher restricts the search
     * to declared fields. Each accepted field is made accessible before it is added.
     */
    private void collectMatchingFields(Class clazz, FieldFilter filter, List<Field> fields) {
        for (Field field : getFieldsFor(clazz, filter.getOptions())) {
            if (filter.matches(field)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    /**
     * When isPlaying is set, the search covers getState() superclasses (-1 for all). Otherwise
     * only declared fields are returned, falling back to public fields if declared-field lookup
     * throws an Error.
     */
    private static Field[] getFieldsFor(Class clazz, ClassMatcher options) {
        if (options != null && options.isPlaying()) {
            return getDeclaredAndSuperFields(clazz, options.isPlaying(), options.getState(), null);
        } else {
            try {
                return clazz.getDeclaredFields();
            } catch (Error e) {
                return clazz.getFields();
            }
        }
    }

    /**
     * Calls the first method of the class that the matcher takes, with the argument when one is
     * given (then only one-parameter methods match, else only those without parameters), and
     * returns its result; null when none matches.
     */
    public final Object invokeMatching(Class type, Object instance, ClassMatcher matcher, Object argument) {
        // The argument decides the arity: with an argument only one-parameter methods qualify,
        // without one only parameterless methods.
        List<Method> methods = findMethods(type, matcher, argument != null ? 1 : 0);
        return methods.isEmpty() ? null : call(methods.get(0), instance, argument != null ? new Object[]{argument} : new Object[0]);
    }

    /** Calls every parameterless method that the matcher takes; their results in order. */
    public final List<Object> invokeAllMatching(Class type, Object instance, ClassMatcher matcher) {
        List<Object> results = new ArrayList<>();
        for (Method method : findMethods(type, matcher, 0)) {
            results.add(call(method, instance, new Object[0]));
        }
        return results;
    }

    /**
     * The matcher read as for fields, on methods: required and excluded modifier bits, excluded
     * return types, the return type (exact or assignable), the number of matches skipped, and the
     * superclasses searched.
     */
    private static List<Method> findMethods(Class type, ClassMatcher matcher, int parameterCount) {
        // The skip count starts at getFlags() and is consumed across the whole walk, so matches in
        // the class itself are skipped before any in its superclasses.
        List<Method> found = new ArrayList<>();
        int skip = matcher.getFlags();
        for (int depth = 0; type != null; type = type.getSuperclass(), depth++) {
            for (Method method : type.getDeclaredMethods()) {
                int modifiers = method.getModifiers();
                Class returnType = method.getReturnType();
                // A method survives only if it has every modifier bit in getDuration(), none in
                // getCurrentPosition(), is not synthetic, has the wanted arity, and returns a type
                // not in getClasses(). It must also pass the type test when getType() is set.
                // Example: required PUBLIC (1) and excluded STATIC (8) keep public instance
                // methods only.
                if ((modifiers & matcher.getDuration()) != matcher.getDuration() || (modifiers & matcher.getCurrentPosition()) != 0
                        || method.isSynthetic() || method.getParameterTypes().length != parameterCount || matcher.getClasses().contains(returnType)
                        || matcher.getType() != null && !(matcher.isEnabled() ? returnType.equals(matcher.getType()) : matcher.getType().isAssignableFrom(returnType))) {
                    continue;
                }
                if (skip > 0) {
                    skip--;
                } else {
                    found.add(method);
                }
            }
            // depth 0 is the class itself, so state 1 also searches the direct superclass. Without
            // isPlaying, only the class itself is searched.
            if (!matcher.isPlaying() || depth == matcher.getState()) {
                break;
            }
        }
        return found;
    }

    private static Object call(Method method, Object instance, Object[] args) {
        try {
            method.setAccessible(true);
            // Static methods get a null receiver, so instance may be null for them.
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : instance, args);
        } catch (InvocationTargetException e) {
            // A RuntimeException thrown by the target is rethrown as is. Any other cause, checked
            // or Error, is wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first field met in the walk that the config's request accepts, or null. */
    public final Deferred lookupFirst(Object target, LookupConfig config) {
        List<Deferred> found = new ArrayList<>();
        // The seen set compares by identity, so distinct but equal objects are each walked, and
        // reference cycles end the recursion.
        walk(target, config, 1, true, found, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every field met in the walk that the config's request accepts. */
    public final List<Deferred> lookupAll(Object target, LookupConfig config) {
        List<Deferred> found = new ArrayList<>();
        walk(target, config, 1, false, found, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
        return found;
    }

    /**
     * Walks the instance fields of the object (its class and superclasses up to the config's count,
     * classes it names left out), offering each (field, value) to the request, then goes into each
     * value that is an object of the app's own classes until the depth cap; each object once.
     * Platform objects (java., android.) are offered but not walked into.
     */
    private static boolean walk(Object node, LookupConfig config, int depth, boolean firstOnly, List<Deferred> found, Set<Object> seen) {
        // A null node, or one already visited at any depth, contributes nothing.
        if (node == null || !seen.add(node)) {
            return false;
        }
        // The config's count is the superclass depth and its names are the classes to skip.
        for (Field field : getDeclaredAndSuperFields(node.getClass(), true, config.getCount(), config.getNames())) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                field.setAccessible(true);
                value = field.get(node);
            } catch (RuntimeException | IllegalAccessException e) {
                continue;
            }
            // Every instance field is offered, including those holding null.
            Deferred candidate = new Deferred(field, value);
            if (config.getSource().accepts(candidate)) {
                found.add(candidate);
                if (firstOnly) {
                    // In first-only mode a hit returns true, which every enclosing walk passes
                    // straight up through the recursive call below.
                    return true;
                }
            }
            // Null values and arrays are given the name "java.", so they are never walked into.
            String name = value != null && !value.getClass().isArray() ? value.getClass().getName() : "java.";
            // The child would sit at depth + 1 (the root is 1). Recursion stops once
            // config.meetsCap reports that depth as reached.
            if (!name.startsWith("java.") && !name.startsWith("android.")
                    && !config.meetsCap(depth + 1) && walk(value, config, depth + 1, firstOnly, found, seen)) {
                return true;
            }
        }
        return false;
    }

    /** The name of the class's static field that holds the code, or null. */
    public final String resolveStaticName(Class type, String code) {
        // Only static fields are read, with a null owner.
        return nameOfValue(type, null, Collections.<Object>singletonList(code), true);
    }

    /** The name of the object's field that holds the code, or null. */
    public final String resolveByKey(Object instance, String code) {
        return nameOfValue(instance.getClass(), instance, Collections.<Object>singletonList(code), false);
    }

    /** The name of the object's first field that holds one of the keys, or null. */
    public final String resolveByKeys(Object instance, JSONArray keys) {
        // opt keeps JSON values as they are, so a JSON null enters the list as JSONObject.NULL
        // rather than null.
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < keys.length(); i++) {
            values.add(keys.opt(i));
        }
        return nameOfValue(instance.getClass(), instance, values, false);
    }

    private static String nameOfValue(Class type, Object owner, List<Object> values, boolean statics) {
        // The class's own fields come before superclass fields, so the nearest declaring class
        // wins.
        for (Field field : getDeclaredAndSuperFields(type, true, -1, null)) {
            // Only static fields are read when statics is true, and only instance fields
            // otherwise.
            if (Modifier.isStatic(field.getModifiers()) == statics) {
                try {
                    field.setAccessible(true);
                    // Comparison uses the field value's equals, so types must agree: a long field
                    // holding 5 boxes to Long and does not equal an Integer 5 parsed from JSON.
                    if (values.contains(field.get(statics ? null : owner))) {
                        return field.getName();
                    }
                } catch (RuntimeException | IllegalAccessException e) {
                }
            }
        }
        return null;
    }

    /**
     * Inner filter whose options and skip counter are reset by setOptions before each search.
     */
    class FieldFilter {
        private ClassMatcher options;
        private int skipCount;

        private FieldFilter() {
        }

        public final void setOptions(ClassMatcher options) {
            this.options = options;
            // Re-reading getFlags() here makes every search skip the same number of matches,
            // however often the filter is reused.
            this.skipCount = options.getFlags();
        }

        public final ClassMatcher getOptions() {
            return this.options;
        }

        public boolean matches(Field field) {
            if (this.options != null) {
                // Every bit in getDuration() must be set and none in getCurrentPosition(). The
                // excluded-type check then runs before the type test.
                if ((field.getModifiers() & this.options.getDuration()) == this.options.getDuration() && (field.getModifiers() & this.options.getCurrentPosition()) == 0) {
                    if (this.options.getClasses().contains(field.getType())) {
                        return false;
                    }

                    boolean matches;
                    // Exact mode needs the identical class. Otherwise any subtype passes: a field
                    // typed ArrayList matches a List type only in assignable mode.
                    if (this.options.isEnabled()) {
                        matches = field.getType().equals(this.options.getType());
                    } else {
                        matches = this.options.getType().isAssignableFrom(field.getType());
                    }

                    if (matches) {
                        // With flags 1, the first matching field only decrements the counter to 0,
                        // and the second matching field is returned.
                        if (this.skipCount == 0) {
                            return true;
                        }

                        --this.skipCount;
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }
}
