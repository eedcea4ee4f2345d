package com.mivofen.ane.app;

import android.content.Intent;
import androidx.multidex.MultiDexApplication;

import com.mivofen.ane.Extension;
import com.mivofen.ane.utils.MetadataReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Allows you to extends your application from <code>JCApplication</code> to listen when an onCreate event is fired and perform some tasks.
 * It also lets you map your drawable, layouts, etc resources to the <code>air.*.R</code> class that allows you to reference your stuff in the old school way.
 * Add the <code>JCAppEventsListeners</code> metadata to your manifest file to indicate which classes listens to the onCreate event with their packages
 * separated by semicolons:
 *
 * ```
 * <meta-data android:name="JCAppEventsListeners" android:value="air.com.example.MyListener;air.com.example.Listener2"/>
 * ```
 *
 * Then you implement all the class you want to listen as follow:
 *
 * ```java
 * public class Listener extends JCApplicationEventsListener
 * {
 *  public void onCreate(JCApplication application)
 *  {
 *   Log.d("JCANE", "Listener loaded");
 *   System.out.println(application.metadataReader.get("cute_key"));
 *  }
 *
 *  public List<Class> getClassesToRemap()
 *  {
 *   return Arrays.asList(R.string.class, R.drawable.class, R.id.class, R.layout.class);
 *  }
 * }
 * ```
 */
public class JCApplication extends MultiDexApplication
{
	/** The metadata key to specify the listeners, each listener separated by ";" */
	private static final String JC_APP_EVENTS_LISTENERS_METADATA_KEY = "JCAppEventsListeners";
	/** Each listener in the metadata must be separated by this string */
	private static final String JC_APP_EVENTS_LISTENERS_METADATA_SEPARATOR = ";";

	/**
	 * Assigned on the background thread started in onCreate; it is null until that thread reaches
	 * initJCApplication.
	 */
	public MetadataReader metadataReader;

	/**
	 * Stores all the listeners implementation
	 */
	private List<JCApplicationEventsListener> listeners;

	public void onCreate()
	{
		// The remap, listener notifications and broadcast run on a new background thread, so
		// onCreate returns without waiting for them and listeners are not called on the main
		// thread.
		Runnable remapperDispatcher = new Runnable()
		{
			public void run()
			{
				initJCApplication();
				// Must follow initJCApplication, which fills listeners and metadataReader used
				// here.
				remapListenersResources();
				notifyJCApplicationCreate();
				// Sent only after every listener's onCreate has returned, so receivers can rely on
				// the remap being finished.
				Extension.resourcesRemapped = true;
				sendBroadcast(new Intent("ANE_RESOURCES_REMAPPED"));
			}
		};

		new Thread(remapperDispatcher).start();

		super.onCreate();
	}

	private void initJCApplication()
	{
		metadataReader = new MetadataReader(getApplicationContext());
		processListeners();
	}

	private void remapListenersResources()
	{
		List<Class> classesTRemap = new ArrayList<Class>();

		for (JCApplicationEventsListener listener : listeners)
		{
			classesTRemap.addAll(listener.getClassesToRemap());
		}

		JCApplicationResourcesRemapper remapper = new JCApplicationResourcesRemapper(classesTRemap);
		// getInt yields 0 when "ResourcesRemapperLogLevel" is absent from the manifest.
		remapper.remap(getApplicationContext(), metadataReader.getInt("ResourcesRemapperLogLevel"));
	}

	private void notifyJCApplicationCreate()
	{
		for (JCApplicationEventsListener listener : listeners)
		{
			listener.onCreate(this);
		}
	}

	private void processListeners()
	{
		listeners = new ArrayList<JCApplicationEventsListener>();

		String listeneresDeclaration = metadataReader.get(JC_APP_EVENTS_LISTENERS_METADATA_KEY);
		if (listeneresDeclaration != null)
		{
			// "a.B;c.D" gives two class names; their order here is the order of remapping and
			// notification. Names are not trimmed after the split.
			String[] listeners = listeneresDeclaration.split(JC_APP_EVENTS_LISTENERS_METADATA_SEPARATOR);

			for (String listener : listeners)
			{
				// A name that cannot be instantiated throws, so the remap, notifications and
				// broadcast are skipped.
				this.listeners.add(instantiate(listener));
			}
		}
		else
		{
			Extension.debug("There are no JC Application events listeners defined");
		}
	}

	private JCApplicationEventsListener instantiate(String listener)
	{
		JCApplicationEventsListener listenerInstance = null;

		try
		{
			// The class needs an accessible no-argument constructor; a class of the wrong type is
			// still created before the cast fails.
			listenerInstance = (JCApplicationEventsListener) Class.forName(listener).newInstance();
		}
		catch (ClassNotFoundException exception)
		{
			exception.printStackTrace();
			throw new RuntimeException(String.format("The class %s cannot be found", listener));
		}
		catch (ClassCastException exception)
		{
			exception.printStackTrace();
			throw new RuntimeException(String.format("The class %s doesn't extends from JCApplicationEventsListener", listener));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}

		return listenerInstance;
	}
}
