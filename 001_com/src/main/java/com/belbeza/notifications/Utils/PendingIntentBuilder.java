/*
 * Fluent builder: setters store a context, request id, intent, flags and broadcast mode, and
 * build() turns them into a broadcast or activity PendingIntent. Setters can be chained in any
 * order, and build() uses whatever values were set.
 */
package com.belbeza.notifications.Utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PendingIntentBuilder
{
    private Context context;
    private int id;
    private Intent intent;
    /**
     * Stays 0 unless setFlags replaces it; setFlags overwrites rather than combines.
     */
    private int flags = 0;
    private boolean isBroadcast;

    public static PendingIntentBuilder builder()
    {
        return new PendingIntentBuilder();
    }

    /**
     * On API 23 and above, FLAG_IMMUTABLE is OR-ed into the stored field. For example,
     * setFlags(FLAG_UPDATE_CURRENT) becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE, and the field
     * keeps that value for later builds.
     */
    public PendingIntent build()
    {
        // From API 23 on, the pending intent is always made immutable
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (flags & PendingIntent.FLAG_IMMUTABLE) != PendingIntent.FLAG_IMMUTABLE)
        {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        if(isBroadcast)
        {
            return PendingIntent.getBroadcast(context, id, intent, flags);
        }

        return PendingIntent.getActivity(context, id, intent, flags);
    }

    /**
     * There is no setter to turn broadcast mode off once set.
     */
    public PendingIntentBuilder setBroadcast()
    {
        isBroadcast = true;
        return this;
    }

    public PendingIntentBuilder setContext(Context context)
    {
        this.context = context;
        return this;
    }

    public PendingIntentBuilder setId(int id)
    {
        this.id = id;
        return this;
    }

    public PendingIntentBuilder setIntent(Intent intent)
    {
        this.intent = intent;
        return this;
    }

    public PendingIntentBuilder setFlags(int flags)
    {
        this.flags = flags;
        return this;
    }
}
