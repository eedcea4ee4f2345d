/*
 * Searches an activity's view hierarchy for views of a given class, filtered by optional view ids,
 * excluded class names and a class-name prefix. The entry points feed collectViews or
 * searchChildren: collectViews may try a start view by id, then walks the whole window from the
 * content view's topmost ViewGroup ancestor. searchChildren does the depth-first walk, matchesView
 * tests each child, and findFirst stops at the first match. Other helpers find a view's root, its
 * Activity and whether it is on screen.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewTreeSearch {
    private static Rect tempRect = new Rect();

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * findFirst is true, so the first match in walk order is returned, or null if none.
     */
    public static <E extends View> E findFirstView(Activity activity, Class<E> cClass, int searchStartPointView, List<String> excludedClasses, String limitationPackage) {
        List<E> viewList = new ArrayList<>();
        collectViews(activity, cClass, searchStartPointView, limitationPackage, true, false, null, excludedClasses, viewList);
        if (viewList.size() > 0) {
            return viewList.get(0);
        }
        return null;
    }

    public static <E extends View> void findViews(Activity activity, Class<E> cClass, boolean findVisible, List<Integer> viewIds, List<String> excludedClasses, List<E> viewList) {
        int searchStartPointView = -1;
        // In searchChildren, findVisible only decides whether views that already matched are
        // searched inside; it tests no visibility.
        collectViews(activity, cClass, searchStartPointView, null, false, findVisible, viewIds, excludedClasses, viewList);
    }

    public static <E extends View> void collectViews(Activity activity, Class<E> cClass, int searchStartPointView, String limitationPackage, boolean findFirst, boolean findVisible, List<Integer> viewIds, List<String> excludedClasses, List<E> collected) {
        // The start view and its subtree are tried before the window-wide search; without
        // findFirst that search covers the subtree again, so its matches can be added twice.
        if (searchStartPointView != -1) {
            // A missing id gives null, which neither passes isInstance nor counts as a ViewGroup,
            // so the search moves on.
            View startViewById = activity.findViewById(searchStartPointView);
            if (cClass.isInstance(startViewById)) {
                collected.add((E) startViewById);
                if (findFirst) {
                    return;
                }
            }
            searchChildren(startViewById, cClass, limitationPackage, findFirst, findVisible, viewIds, excludedClasses, collected);
            // Any collected entry ends the call under findFirst, including entries already in the
            // list.
            if (collected.size() > 0 && findFirst) {
                return;
            }
        }
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            searchFromRoot(contentView, cClass, limitationPackage, findFirst, findVisible, viewIds, excludedClasses, collected);
        }
    }

    private static <E extends View> void searchFromRoot(View contentView, Class<E> cClass, String limitationPackage, boolean findFirst, boolean findVisible, List<Integer> viewIds, List<String> excludedClasses, List<E> collected) {
        View root = contentView;
        while (true) {
            // Stops at the topmost ancestor whose parent is null or not a ViewGroup.
            if (root.getParent() == null || !(root.getParent() instanceof ViewGroup)) {
                break;
            }
            root = (View) root.getParent();
        }
        searchChildren(root, cClass, limitationPackage, findFirst, findVisible, viewIds, excludedClasses, collected);
    }

    public static <E extends View> E findFirstInView(View parentView, Class<E> cClass, boolean searchOnlyFirst) {
        List<E> viewList = new ArrayList<>();
        findViewsInView(parentView, cClass, true, searchOnlyFirst, null, null, viewList);
        if (!viewList.isEmpty()) {
            return viewList.get(0);
        } else {
            return null;
        }
    }

    public static <E extends View> void findViewsInView(View searchInView, Class<E> cClass, boolean findFirst, boolean findVisible, List<Integer> viewIds, List<String> excludedClasses, List<E> collected) {
        String limitationPackage = null;
        searchChildren(searchInView, cClass, limitationPackage, findFirst, findVisible, viewIds, excludedClasses, collected);
    }

    public static <E extends View> void searchChildren(View searchInView, Class<E> cClass, String limitationPackage, boolean findFirst, boolean findVisible, List<Integer> viewIds, List<String> excludedClasses, List<E> collected) {
        // searchInView itself is never tested, only its descendants, in preorder depth-first
        // order.
        if (searchInView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) searchInView;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (matchesView(child, cClass, limitationPackage, viewIds, excludedClasses)) {
                    collected.add((E) child);
                    // Leaves only this level; the size check below unwinds the callers.
                    if (findFirst) {
                        return;
                    }
                    // Without findVisible, only the outermost match of a branch is collected.
                    if (findVisible) {
                        searchChildren(child, cClass, limitationPackage, findFirst, findVisible, viewIds, excludedClasses, collected);
                    }
                } else {
                    searchChildren(child, cClass, limitationPackage, findFirst, findVisible, viewIds, excludedClasses, collected);
                    if (collected != null && collected.size() > 0 && findFirst) {
                        return;
                    }
                }

            }
        }

    }

    public static <E extends View> boolean matchesView(View child, Class<E> cClass, String limitationPackage, List<Integer> viewIds, List<String> excludedClasses) {
        // All four tests must pass. Null or empty viewIds means no id filter. Exclusion compares
        // exact class names, so subclasses of an excluded class still match. The package test is a
        // plain prefix, so "com.example" accepts both com.example.ads.AdView and
        // com.examples.View.
        return cClass.isInstance(child)
                && (isFilterEmpty(viewIds) || viewIds.contains(child.getId()))
                && !isExcludedClass(excludedClasses, child)
                && (limitationPackage == null || child.getClass().getName().startsWith(limitationPackage));
    }

    private static boolean isFilterEmpty(List viewIds) {
        return viewIds == null || viewIds.isEmpty();
    }

    private static boolean isExcludedClass(List<String> excludedClasses, View child) {
        return excludedClasses != null && excludedClasses.contains(child.getClass().getName());
    }

    /**
     * Returns the view itself when it has no View parent.
     */
    public static View getRootView(View view) {
        View rootView = view;
        while (rootView.getParent() instanceof View) {
            rootView = (View) rootView.getParent();
        }
        return rootView;
    }

    public static Activity getActivity(View view) {
        if (view != null) {
            View rootView = view;
            while (rootView.getId() != android.R.id.content && rootView.getParent() instanceof View) {
                rootView = (View) rootView.getParent();
            }
            Context context = rootView.getContext();
            // Unwraps ContextWrapper layers until an Activity is found or the chain ends.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (view != null) {
                // Fallback when no Activity is in the context chain: a content view inside this
                // view.
                View content = view.findViewById(android.R.id.content);
                if (content != null && content.getContext() instanceof Activity) {
                    return (Activity) content.getContext();
                }
            }

        }
        return null;
    }

    public static boolean isVisible(View view) {
        // getHitRect fills tempRect, which getGlobalVisibleRect then overwrites; the result is
        // true when any part of the view is visible in screen coordinates.
        view.getHitRect(tempRect);
        return view.getGlobalVisibleRect(tempRect);
    }

}
