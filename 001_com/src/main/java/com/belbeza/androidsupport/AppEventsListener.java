/*
 * Supplies an application events listener whose getClassesToRemap returns the generated R classes
 * of the AndroidX library packages plus the Material components package. The list is rebuilt on
 * every call, with no state kept between calls.
 */
package com.belbeza.androidsupport;

import androidx.activity.R;

import com.mivofen.ane.app.JCApplicationEventsListener;

import java.util.ArrayList;
import java.util.List;

public class AppEventsListener extends JCApplicationEventsListener {
	@Override
	public List<Class> getClassesToRemap() {
		// A new ArrayList is created on each call, so every caller gets its own mutable list,
		// ordered as the entries are added below.
		List<Class> classes = new ArrayList<Class>();
		// R here is androidx.activity.R through the import. Every other entry is fully qualified
		// because each library generates its own class named R, and only one of them can be
		// imported by its simple name.
		classes.add(R.class);
		classes.add(androidx.annotation.experimental.R.class);
		classes.add(androidx.appcompat.R.class);
		classes.add(androidx.appcompat.resources.R.class);
		classes.add(androidx.arch.core.R.class);
		classes.add(androidx.asynclayoutinflater.R.class);
		classes.add(androidx.browser.R.class);
		classes.add(androidx.cardview.R.class);
		classes.add(androidx.constraintlayout.widget.R.class);
		classes.add(androidx.coordinatorlayout.R.class);
		classes.add(androidx.core.R.class);
		classes.add(androidx.cursoradapter.R.class);
		classes.add(androidx.customview.R.class);
		classes.add(androidx.documentfile.R.class);
		classes.add(androidx.drawerlayout.R.class);
		classes.add(androidx.fragment.R.class);
		classes.add(androidx.interpolator.R.class);
		classes.add(androidx.legacy.coreui.R.class);
		classes.add(androidx.legacy.coreutils.R.class);
		classes.add(androidx.legacy.preference.R.class);
		classes.add(androidx.legacy.v4.R.class);
		classes.add(androidx.legacy.v13.R.class);
		classes.add(androidx.lifecycle.extensions.R.class);
		classes.add(androidx.lifecycle.livedata.R.class);
		classes.add(androidx.lifecycle.livedata.core.R.class);
		classes.add(androidx.lifecycle.process.R.class);
		classes.add(androidx.lifecycle.reactivestreams.R.class);
		classes.add(androidx.lifecycle.service.R.class);
		classes.add(androidx.lifecycle.viewmodel.R.class);
		classes.add(androidx.lifecycle.viewmodel.savedstate.R.class);
		classes.add(androidx.loader.R.class);
		classes.add(androidx.localbroadcastmanager.R.class);
		classes.add(androidx.media.R.class);
		classes.add(androidx.preference.R.class);
		classes.add(androidx.print.R.class);
		classes.add(androidx.recyclerview.R.class);
		classes.add(androidx.savedstate.R.class);
		classes.add(androidx.slidingpanelayout.R.class);
		classes.add(androidx.swiperefreshlayout.R.class);
		classes.add(androidx.transition.R.class);
		classes.add(androidx.vectordrawable.R.class);
		classes.add(androidx.vectordrawable.animated.R.class);
		classes.add(androidx.versionedparcelable.R.class);
		classes.add(androidx.viewpager.R.class);
		classes.add(androidx.viewpager2.R.class);
		// Material is the one package outside androidx; a further library's resources are covered
		// by adding its R class to this list.
		classes.add(com.google.android.material.R.class);
		return classes;
	}
}
