/*
 * Tests JCApplication start-up. Listeners named in the "JCAppEventsListeners" meta-data are
 * created and given onCreate. The listener's R.styleable class has its attribute array remapped to
 * platform attribute ids. The ANE_RESOURCES_REMAPPED status reaches both a context open at the
 * time and a context created afterwards. The remap finishes asynchronously and sets
 * Extension.resourcesRemapped, so the test polls with short sleeps before asserting. A second test
 * checks that MetadataReader returns null when the application has no meta-data.
 */
package com.mivofen.ane.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mivofen.ane.Extension;
import com.mivofen.ane.utils.MetadataReader;

import examples.ActionScriptSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JCApplicationTest {
	/** A library's generated R, as it stands before the app remaps it. */
	public static class R {
		public static class styleable {
			public static int[] Tile = { 0, 0 };
			public static int Tile_android_id = 0;
			public static int Tile_android_text = 1;
		}
	}

	public static class Listener extends JCApplicationEventsListener {
		/**
		 * Written by onCreate and read by the test's polling loop; volatile makes the write
		 * visible across threads.
		 */
		static volatile JCApplication created;

		@Override
		public List<Class> getClassesToRemap() {
			// Only R.styleable is handed over for remapping.
			return Collections.singletonList((Class) R.styleable.class);
		}

		@Override
		public void onCreate(JCApplication application) {
			created = application;
		}
	}

	@Test
	public void appStartCreatesListenersRemapsAndTellsOpenContexts() throws Exception {
		final JCApplication app = (JCApplication) RuntimeEnvironment.getApplication();
		// Robolectric has already run the application's onCreate once. This waits up to about five
		// seconds (500 × 10 ms) for that first remap to finish. It then clears the flag so the
		// status checked later comes from the second run.
		for (int i = 0; i < 500 && !Extension.resourcesRemapped; i++) {
			Thread.sleep(10);
		}
		Extension.resourcesRemapped = false;
		final ActionScriptSide as3 = ActionScriptSide.start(Extension.class.getName(), "com.belbeza.androidarch.AndroidArch", null);

		// Names Listener in the package meta-data before onCreate runs again, so that this run
		// creates it.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("JCAppEventsListeners", Listener.class.getName());
		app.onCreate();
		// Polls up to 500 × 10 ms until the listener exists and the status line is recorded. It
		// idles the main looper each round so posted status events reach as3.
		for (int i = 0; i < 500 && (Listener.created == null || !as3.lines.contains("status ANE_RESOURCES_REMAPPED ")); i++) {
			Thread.sleep(10);
			as3.idle();
		}
		assertSame(app, Listener.created);
		// Indexes 0 and 1 now hold android.R.attr.id and android.R.attr.text, matching
		// Tile_android_id and Tile_android_text.
		assertEquals(android.R.attr.id, R.styleable.Tile[0]);
		assertEquals(android.R.attr.text, R.styleable.Tile[1]);
		assertTrue(as3.lines.toString(), as3.lines.contains("status ANE_RESOURCES_REMAPPED "));
		// A context started after the remap still receives the status when it starts.
		final ActionScriptSide later = ActionScriptSide.start(Extension.class.getName(), "com.belbeza.androidarch.AndroidArch", null);
		assertTrue(later.lines.contains("status ANE_RESOURCES_REMAPPED "));
	}

	@Test
	public void anAppWithoutMetaDataReadsNoValues() {
		final JCApplication app = (JCApplication) RuntimeEnvironment.getApplication();
		// Clearing the meta-data bundle leaves get with nothing to read.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
		assertNull(new MetadataReader(app).get("JCAppEventsListeners"));
	}
}
