package com.mivofen.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mivofen.ane.app.JCApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/** Plays the AIR side in tests: the host activity, the ActionScript object of a context, and its events. */
public class As3Player implements FREContext.StatusEventListener {
    /** AS3 calls and status events, in order: "name[args]" and "level:code". */
    public final List<String> log = new ArrayList<String>();
    public final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<FREObject> retained = new ArrayList<FREObject>();
    private final FREObject as3This;

    public As3Player(String... as3Methods) throws Exception {
        FREContext.setActivity(host);
        while (((JCApplication) host.getApplication()).metadataReader == null) {
            Thread.sleep(5);
        }
        as3This = FREObject.newObject("Object", null);
        as3This.setProperty("getQualifiedClassName", as3(a -> FREObject.newObject(a[0] == null ? "null" : a[0].getClassName())));
        as3This.setProperty("__retainObject", as3(a -> {
            retained.add(a[0]);
            return FREObject.newObject(retained.size() - 1);
        }));
        as3This.setProperty("__getObject", as3(a -> retained.get(a[0].getAsInt())));
        for (String name : as3Methods) {
            as3This.setProperty(name, function(name));
        }
    }

    interface Body {
        FREObject run(FREObject[] args) throws Exception;
    }

    private static FREObject as3(Body body) {
        return FREObject.newFunction((c, a) -> {
            try {
                return body.run(a);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** An AS3 function that records its calls. */
    public FREFunction recorder(final String name) {
        return (c, a) -> {
            log.add(name + Arrays.toString(a));
            return null;
        };
    }

    public FREObject function(String name) {
        return FREObject.newFunction(recorder(name));
    }

    public <T extends Context> T start(T context) {
        context.setStatusEventListener(this);
        call(context, "setActionScriptThis", as3This);
        idle();
        return context;
    }

    public FREObject call(Context context, String name, Object... args) {
        FREObject result = context.getFunctions().get(name).call(context, context.toFlash(args));
        idle();
        return result;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onStatusEvent(FREContext context, String code, String level) {
        if ("TICKET".equals(level)) {
            FREObject[] ticket = { ((Context) context).toFlash(code) };
            context.getFunctions().get("claimTicket").call(context, ticket);
        } else if (!"RELEASE".equals(level)) {
            log.add(level + ":" + code);
        }
    }
}
