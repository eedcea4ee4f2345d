/*
 * Links scopes into a chain from a child up to its root, each scope holding an AdConfig and a
 * parent link. The name and provider lists gather the current scope's entries first, then each
 * ancestor's in turn. The find methods walk up the chain until a map yields a non-null value or
 * the root has been checked. The static helpers search a class for reflected methods described by
 * a FieldSearch, building a new MethodFilter for each search and keeping matches in the order the
 * scan meets them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ScopeChain {
    private AdConfig info;
    private ScopeChain parent;

    /**
     * Sets no AdConfig; getName and the list and find methods all read info, so they need a scope
     * built with the other constructor.
     */
    public ScopeChain() {
    }

    public ScopeChain(AdConfig pRef, ScopeChain pParas) {
        info = pRef;
        parent = pParas;
    }

    public final String getName() {
        return this.info.getName();
    }

    public final ScopeChain getParent() {
        return this.parent;
    }

    /**
     * Recursive: a chain child, parent, root yields the child's tags, then the parent's, then the
     * root's, with duplicates kept.
     */
    public final List<String> getAllNames() {
        List<String> localRef = new ArrayList<>(this.info.getTags());
        if (this.parent != null) {
            localRef.addAll(this.parent.getAllNames());
        }
        return localRef;
    }

    public final List<ProviderConfig> getAllEntries() {
        List<ProviderConfig> localRef = new ArrayList<>(this.info.getProviders());
        if (this.parent != null) {
            localRef.addAll(this.parent.getAllEntries());
        }
        return localRef;
    }

    /**
     * Returns the value from the nearest scope whose provider map has a non-null entry for pKey,
     * or null when no scope in the chain has one; a null in a child's map does not hide the
     * parent's entry.
     */
    public final AdFlags findFunction(String pKey) {
        ScopeChain cibHelp = this;

        AdFlags localRef;
        while ((localRef = (AdFlags) cibHelp.info.getProviderMap().get(pKey)) == null && cibHelp.parent != null) {
            cibHelp = cibHelp.parent;
        }
        return localRef;
    }

    /**
     * Same nearest-first walk as findFunction, over each scope's unit map.
     */
    public final BridgeFunction findField(String pKey) {
        ScopeChain cibHelp = this;

        BridgeFunction localField;
        while ((localField = (BridgeFunction) cibHelp.info.getUnits().get(pKey)) == null && cibHelp.parent != null) {
            cibHelp = cibHelp.parent;
        }
        return localField;
    }

    /**
     * Returns the first match in scan order, or null if nothing matches; getDeclaredMethods
     * returns methods in no particular order, so which of several matches comes first is not
     * fixed.
     */
    public static Method findFirstMethod(Class clazz, FieldSearch methodSearch) {
        List methodList = new ArrayList();
        collectMethods(clazz, methodSearch, methodList);
        List methods = methodList;
        return methods.isEmpty() ? null : (Method) methods.get(0);
    }

    public static List<Method> findMethods(Class clazz, FieldSearch methodSearch) {
        List methodList = new ArrayList();
        collectMethods(clazz, methodSearch, methodList);
        return methodList;
    }

    /**
     * A new MethodFilter for each search keeps its skip counter from carrying over between
     * searches.
     */
    private static void collectMethods(Class clazz, FieldSearch methodSearch, List<Method> methodList) {
        MethodFilter methodFilter = new MethodFilter();
        methodFilter.setup(methodSearch);
        collectMatching(clazz, methodFilter, methodList);
    }

    private static void collectMatching(Class clazz, MethodFilter methodFilter, List<Method> methodList) {
        List localRef;
        // When isPlaying() is false, only the class's own declared methods are scanned.
        if (methodFilter.getOptions() != null && methodFilter.getOptions().isPlaying()) {
            localRef = getHierarchyMethods(clazz, methodFilter.getOptions().isPlaying(), methodFilter.getOptions().getState());
        } else {
            localRef = Arrays.asList(clazz.getDeclaredMethods());
        }

        Iterator itrList = localRef.iterator();

        while (itrList.hasNext()) {
            Method iMethod = (Method) itrList.next();
            if (methodFilter.matches(iMethod)) {
                methodList.add(iMethod);
            }
        }
    }

    /**
     * Returns the class's declared methods plus its public ones, which include inherited public
     * methods, then the same two sets for up to hierarchyDepth superclasses, so one Method can
     * appear more than once. A depth of 1 adds only the direct superclass; a negative depth never
     * equals the counter, so the walk runs to the top. A null class gives an empty list.
     */
    private static List<Method> getHierarchyMethods(Class clazz, boolean includeInHierarchy, int hierarchyDepth) {
        Method[] methods = new Method[0];
        if (clazz != null) {
            methods = MethodArrays.concat(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!includeInHierarchy) {
                return Arrays.asList(methods);
            } else {
                clazz = clazz.getSuperclass();

                for (int i = 0; clazz != null && i != hierarchyDepth; ++i) {
                    Method[] classMethods = clazz.getDeclaredMethods();
                    methods = MethodArrays.concat(methods, classMethods);
                    classMethods = clazz.getMethods();
                    methods = MethodArrays.concat(methods, classMethods);
                    clazz = clazz.getSuperclass();
                }
            }
        }

        return Arrays.asList(methods);
    }

    /**
     * Filter state for one search: the FieldSearch options and the number of full matches still to
     * skip.
     */
    static final class MethodFilter {
        private int remaining;
        private FieldSearch options;

        private MethodFilter() {
        }

        public final void setup(FieldSearch methodSearch) {
            options = methodSearch;
            remaining = options.getMaxDepth();
        }

        public final FieldSearch getOptions() {
            return options;
        }

        public final boolean matches(Method method) {
            if (options != null) {
                // Every bit in getDuration() must be set on the method and no bit in
                // getCurrentPosition() may be set. For example, a required mask of PUBLIC|STATIC
                // (9) accepts a public static final method (modifiers 25, and 25 & 9 = 9).
                if ((method.getModifiers() & options.getDuration()) == options.getDuration() && (method.getModifiers() & options.getCurrentPosition()) == 0) {
                    if (options.getExcludedTypes().contains(method.getReturnType())) {
                        return false;
                    }

                    Class[] classList = method.getParameterTypes();
                    // -1 accepts any parameter count; any other value must equal the count
                    // exactly.
                    if (options.getModifiers() != -1 && options.getModifiers() != classList.length) {
                        return false;
                    }

                    List types;
                    // An explicit type list must match the parameter types one for one by Class
                    // equality, so subclasses do not match.
                    if ((types = options.getTypes()) != null) {
                        if (types.size() != classList.length) {
                            return false;
                        }

                        for (int i = 0; i < types.size(); ++i) {
                            if (!((Class) types.get(i)).equals(classList[i])) {
                                return false;
                            }
                        }
                    }

                    boolean typeMatch = true;
                    // isExactType demands the same return class; otherwise any return type
                    // assignable to getType() passes, so a search for Object accepts every
                    // reference return type.
                    if (options.getType() != null) {
                        if (options.isExactType()) {
                            typeMatch = method.getReturnType().equals(options.getType());
                        } else {
                            typeMatch = options.getType().isAssignableFrom(method.getReturnType());
                        }
                    }

                    // Skips the first "remaining" matches before accepting one
                    if (typeMatch) {
                        // With remaining 2, the first two full matches are rejected and the third
                        // is accepted; later matches are accepted too, because the counter stays
                        // at 0.
                        if (remaining == 0) {
                            return true;
                        }

                        --remaining;
                    }
                }
            }

            return false;
        }

        MethodFilter(byte b) {
            this();
        }
    }
}
