/*
 * Keeps an ActionScript function alive through a handle retained on the Context and calls its
 * apply method either immediately or queued onto the ActionScript thread.
 */
package com.mivofen.ane;

import com.adobe.fre.FREObject;

public class Closure {
	private final Context context;
	private final int handle;

	public Closure(Context context, FREObject fn) {
		this.context = context;
		this.handle = this.context.retainObject(fn);
	}

	protected void finalize() throws Throwable
	{
		release();
	}

	public void release() {
		context.releaseObject(handle);
	}
	
	public <T> T invoke(Class<T> cls, final Object... args) {
		FREObject fn = context.getObject(handle);
		return context.flashCall(cls, fn, "apply", null, args);
	}

	public void asyncInvoke(final Object... args) {
		context.executeOnActionScriptThread(new Runnable() {
			public void run() {
				FREObject fn = context.getObject(handle);
				// The result is discarded, so no return class is given.
				context.flashCall(null, fn, "apply", null, args);
			}
		});
	}
}
