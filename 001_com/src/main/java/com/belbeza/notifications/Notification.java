/*
 * Holds one notification and converts it between forms: compact JSON with short keys (f, u, ab,
 * aa, at), a map with long keys, Intent extras, a Bundle, and a NotificationContainer.
 * toJSONString writes the keys the JSON constructor reads, and toBundle writes the extras
 * GenerateFromIntent reads. The id comes from fireTime, so two notifications firing in the same
 * second share an id.
 */
package com.belbeza.notifications;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belbeza.notifications.container.NotificationContainer;
import com.belbeza.notifications.container.NotificationModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Notification {

	/**
	 * With HTML escaping disabled, characters such as < and & in titles or userInfo are written
	 * literally rather than as unicode escapes.
	 */
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private int color;
	private long fireTime;
	private final Object userInfo;
	private final String alertBody;
	private String alertAction;
	private final String alertTitle;
	public boolean isPush;
	private String bundle;
	private String largeImage = "";
	private boolean hasOpenApp;

	@SuppressWarnings("unchecked")
	public Notification( String JSONString ) {

		// Gson parses untyped JSON numbers as Double, so fireTime is read through Number instead
		// of being cast to Long.
		Map<String, Object> map = gson.fromJson(JSONString, Map.class);
		fireTime = ((Number) map.get("f")).longValue();
		userInfo = map.get("u");
		alertBody = (String) map.get("ab");
		alertAction = (String) map.get("aa");
		alertTitle = (String) map.get("at");
	}

	public Notification( String title, String message, long fireTime, String userInfo, String bundle ) {
		alertTitle = title;
		alertBody = message;
		this.fireTime = fireTime;
		this.userInfo = userInfo;
		this.bundle = bundle;
	}

	public Notification( Map<String, Object> map ) {
		// fireDate must be a java.util.Date; a missing key makes getTime throw
		// NullPointerException.
		fireTime = ((Date) map.get("fireDate")).getTime();
		userInfo = map.get("userInfo");
		alertBody = (String) map.get("alertBody");
		alertAction = (String) map.get("alertAction");
		alertTitle = (String) map.get("alertTitle");
		largeImage = (String) map.get("image");
    }
    
    public static Notification GenerateFromIntent(Intent i) {
    	Notification n = null;
		
		// Any intent without a true notification extra yields null. fireTime falls back to the
		// current time when the extra is absent.
		if (i.getBooleanExtra("notification", false)) {
			n = new Notification( 
				i.getStringExtra("title"), 
				i.getStringExtra("message"), 
				i.getLongExtra("fireTime", new Date().getTime()),
				i.getStringExtra("userInfo"),
				i.getStringExtra("bundle"));
			String largeImage = i.getStringExtra("largeImage");
			// A non-empty largeImage takes precedence. color is read only when no image is given,
			// and only a positive value is kept, so 0 counts as unset.
			if ( largeImage != null && largeImage.length() > 0 ) {
				n.setLargeImage(largeImage);
			} else if ( i.getIntExtra("color", 0) > 0 ) {
				n.setColor(i.getIntExtra("color", 0));
			}
			
			// Only the presence of openApp matters, not its value; toBundle writes no such key.
			n.hasOpenApp = i.hasExtra("openApp");
		}
		
		return n;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("title", alertTitle);
        b.putString("message", alertBody);
        // userInfo must be non-null here, because toString is called on it directly.
        b.putString("userInfo", userInfo.toString());
        b.putInt("id", getId());
        b.putString("bundle", bundle);
		b.putBoolean("notification", true);
		b.putLong("fireTime", fireTime);
		if ( largeImage != null && largeImage.length() > 0 ) {
			b.putString("largeImage", largeImage );
		} else if ( color > 0 ) {
			b.putInt("color", color );
		}
        return b;
    }

	public String getUserInfo() {
		return userInfo.toString();
	}

	public int getId() {
		// Milliseconds are truncated to whole seconds and cast to int. For example, a fireTime of
		// 1,500,000,000,999 gives id 1,500,000,000, and any fireTime under 1000 gives id 0.
		return (int)(fireTime / 1000l);
	}

	public String getAlertBody() {
		return alertBody;
	}

	public String getAlertAction() {
		return alertAction;
	}

	public String getAlertTitle() {
		return alertTitle;
	}

	public String getBundle()
	{
		return bundle;
	}
	
	public String getLargeImage()
	{
		return largeImage;
	}

	public int getColor()
	{
		return color;
	}

	public Long getFireTime()
	{
		return fireTime;
	}

	public void setLargeImage( String large )
	{
		largeImage = large;		
	}

	public void setColor( int colorVal )
	{
		color = colorVal;		
	}

	public String toJSONString() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("f", fireTime);
		if(userInfo != null) {
			map.put("u", userInfo);
		}
		if(alertBody != null) {
			map.put("ab", alertBody);
		}
		if(alertAction != null) {
			map.put("aa", alertAction);
		}
		if(alertTitle != null) {
			map.put("at", alertTitle);
		}
		// An id of 0, which occurs whenever fireTime is below 1000 ms, is left out.
		if(getId() != 0) {
			map.put("id", getId());
		}
        return gson.toJson(map);
	}

    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // fireDate is stored as raw milliseconds in a long, not as a Date.
        map.put("fireDate", fireTime);
        if(userInfo != null) {
            map.put("userInfo", userInfo);
        }
        if(alertBody != null) {
            map.put("alertBody", alertBody);
        }
        if(alertAction != null) {
            map.put("alertAction", alertAction);
        }
        if(alertTitle != null) {
            map.put("alertTitle", alertTitle);
        }
        if(getId() != 0) {
            map.put("id", getId());
        }

        return map;
    }

	public String stringify() {
		return gson.toJson( getMap() );
	}

	public NotificationContainer toNotificationContainer() {
		String ui = null;
		if(userInfo != null) {
			// A String userInfo is passed through unchanged; any other object, such as the map
			// parsed from JSON, is serialized back to JSON text.
			if(userInfo instanceof String) {
				ui = (String) userInfo;
			} else {
				ui = gson.toJson(userInfo);
			}
		}

		// The null arguments fill container fields this class does not track. isPush is the public
		// flag callers set before converting.
		NotificationContainer c = new NotificationModel( ui, isPush, null, alertTitle, alertBody, fireTime, bundle, null, null );
		c.openApp = hasOpenApp;

		return c;
	}
}
