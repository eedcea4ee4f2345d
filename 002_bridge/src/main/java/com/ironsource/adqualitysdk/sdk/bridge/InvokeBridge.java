/*
 * Adapts script argument lists to the reflection helper held by ReflectionHolder. It invokes
 * methods chosen by a ClassMatcher on a class or an instance. It also runs FilterChain lookups
 * that yield Deferred values and resolves names by key. Which argument plays which role is decided
 * by the argument count and by runtime instanceof checks on the first two entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class InvokeBridge extends AbstractFunction {
    /**
     * Index 0 must be the step list and index 1 the Integer cursor passed to the new ChainHandler.
     */
    public static FilterChain.ChainHandler createBinding(final List<Object> evaluatedArgs) {
        final List<Object> steps = getArgument(evaluatedArgs, 0, List.class);
        final int cursor = getArgument(evaluatedArgs, 1, Integer.class);
        return new FilterChain.ChainHandler((List) steps, cursor);
    }

    public static Object invokeMethod(final List<Object> evaluatedArgs) {
        Class<?> type = null;
        Object instance = null;
        ClassMatcher matcher = null;
        Object argument = null;
        // Accepted shapes: 2 args are (Class or instance, matcher). 3 args are (Class, matcher,
        // argument), (Class, instance, matcher) or (instance, matcher, argument). 4 args are
        // (Class, instance, matcher, argument). Any other count leaves every field null for the
        // helper.
        switch (evaluatedArgs.size()) {
            case 2: {
                if (evaluatedArgs.get(0) instanceof Class) {
                    type = getArgument(evaluatedArgs, 0, Class.class);
                } else {
                    instance = getArgument(evaluatedArgs, 0, Object.class);
                    // A null instance with two arguments leaves type null rather than failing
                    // here.
                    if (instance != null) {
                        type = instance.getClass();
                    } else {
                        type = null;
                    }
                }
                matcher = getArgument(evaluatedArgs, 1, ClassMatcher.class);
                break;
            }
            case 3: {
                if (evaluatedArgs.get(0) instanceof Class) {
                    type = getArgument(evaluatedArgs, 0, Class.class);
                    if (evaluatedArgs.get(1) instanceof ClassMatcher) {
                        matcher = getArgument(evaluatedArgs, 1, ClassMatcher.class);
                        argument = getArgument(evaluatedArgs, 2, Object.class);
                    } else {
                        instance = getArgument(evaluatedArgs, 1, Object.class);
                        matcher = getArgument(evaluatedArgs, 2, ClassMatcher.class);
                    }
                } else {
                    instance = getArgument(evaluatedArgs, 0, Object.class);
                    type = instance.getClass();
                    matcher = getArgument(evaluatedArgs, 1, ClassMatcher.class);
                    argument = getArgument(evaluatedArgs, 2, Object.class);
                }
                break;
            }
            case 4: {
                type = getArgument(evaluatedArgs, 0, Class.class);
                instance = getArgument(evaluatedArgs, 1, Object.class);
                matcher = getArgument(evaluatedArgs, 2, ClassMatcher.class);
                argument = getArgument(evaluatedArgs, 3, Object.class);
                break;
            }
        }
        return ReflectionHolder.getInstance().getHelper().invokeMatching(type, instance, matcher, argument);
    }

    /**
     * Same shapes as invokeMethod but with no argument slot. A three-element list whose index 1 is
     * a ClassMatcher, or whose index 0 is not a Class, ignores index 2. Four or more elements
     * reach the helper as all nulls.
     */
    public static List<Object> invokeMethods(final List<Object> evaluatedArgs) {
        Class<?> type = null;
        Object instance = null;
        ClassMatcher matcher = null;
        switch (evaluatedArgs.size()) {
            case 2: {
                if (evaluatedArgs.get(0) instanceof Class) {
                    type = getArgument(evaluatedArgs, 0, Class.class);
                } else {
                    instance = getArgument(evaluatedArgs, 0, Object.class);
                    if (instance != null) {
                        type = instance.getClass();
                    } else {
                        type = null;
                    }
                }
                matcher = getArgument(evaluatedArgs, 1, ClassMatcher.class);
                break;
            }
            case 3: {
                if (evaluatedArgs.get(0) instanceof Class) {
                    type = getArgument(evaluatedArgs, 0, Class.class);
                    if (evaluatedArgs.get(1) instanceof ClassMatcher) {
                        matcher = getArgument(evaluatedArgs, 1, ClassMatcher.class);
                    } else {
                        instance = getArgument(evaluatedArgs, 1, Object.class);
                        matcher = getArgument(evaluatedArgs, 2, ClassMatcher.class);
                    }
                } else {
                    instance = getArgument(evaluatedArgs, 0, Object.class);
                    type = instance.getClass();
                    matcher = getArgument(evaluatedArgs, 1, ClassMatcher.class);
                }
                break;
            }
        }
        return ReflectionHolder.getInstance().getHelper().invokeAllMatching(type, instance, matcher);
    }

    /**
     * Index 0 is the lookup target, index 1 the FilterChain, and everything from index 2 becomes
     * values for the request. The chain builds its LookupConfig from a request that carries
     * itself, the scope, the state and those values. The helper returns the first match. A null
     * chain yields null.
     */
    public final <T> Deferred<T> createDeferred(final Scope env, final EvalState state, final List<Object> args) {
        final Object target = getArgument(args, 0, Object.class);
        final FilterChain steps = getArgument(args, 1, FilterChain.class);
        final List values = getArgumentsFrom(args, 2);
        if (steps != null) {
            final LookupConfig config = steps.build(new InvokeBridgeLookupRequest(steps, env, state, values));
            return ReflectionHolder.getInstance().getHelper().lookupFirst(target, config);
        }
        return null;
    }

    public final Object awaitResult(final Scope env, final EvalState state, final List<Object> args) {
        final Deferred deferred = this.createDeferred(env, state, args);
        if (deferred != null) {
            // Unwraps the single deferred. A null deferred, from a null chain, gives null.
            return deferred.getValue();
        }
        return null;
    }

    public final List<Deferred> createDeferredList(final Scope env, final EvalState state, final List<Object> args) {
        final Object target = getArgument(args, 0, Object.class);
        final FilterChain steps = getArgument(args, 1, FilterChain.class);
        final List values = getArgumentsFrom(args, 2);
        if (steps != null) {
            // Same argument layout as createDeferred, but built with the list request and resolved
            // to every match through lookupAll.
            final LookupConfig config = steps.build(new InvokeBridgeListRequest(steps, env, state, values));
            return ReflectionHolder.getInstance().getHelper().lookupAll(target, config);
        }
        return null;
    }

    public final List<Object> collectResults(final Scope env, final EvalState state, final List<Object> args) {
        final List<Object> results = new ArrayList<Object>();
        // The deferred list is iterated directly, so index 1 must hold a non-null chain. Null
        // entries are skipped, so results can be shorter than the match list.
        for (final Deferred candidate : this.createDeferredList(env, state, args)) {
            if (candidate != null) {
                results.add(candidate.getValue());
            }
        }
        return results;
    }

    public static String resolveName(final List<Object> evaluatedArgs) {
        // A Class at index 0 selects static-name resolution with a String key at index 1.
        // Otherwise index 1 may be a List, which is copied into a JSONArray, a JSONArray, or a
        // single String key.
        if (evaluatedArgs.get(0) instanceof Class) {
            final Class<?> type = getArgument(evaluatedArgs, 0, Class.class);
            final String code = getArgument(evaluatedArgs, 1, String.class);
            return ReflectionHolder.getInstance().getHelper().resolveStaticName(type, code);
        }
        final Object instance = getArgument(evaluatedArgs, 0, Object.class);
        if (evaluatedArgs.get(1) instanceof List) {
            final JSONArray keys = new JSONArray(getArgument(evaluatedArgs, 1, List.class));
            return ReflectionHolder.getInstance().getHelper().resolveByKeys(instance, keys);
        }
        if (evaluatedArgs.get(1) instanceof JSONArray) {
            final JSONArray keys = getArgument(evaluatedArgs, 1, JSONArray.class);
            return ReflectionHolder.getInstance().getHelper().resolveByKeys(instance, keys);
        }
        final String code = getArgument(evaluatedArgs, 1, String.class);
        return ReflectionHolder.getInstance().getHelper().resolveByKey(instance, code);
    }
}
