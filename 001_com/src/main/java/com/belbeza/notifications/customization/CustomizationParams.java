package com.belbeza.notifications.customization;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.belbeza.gsma.additions.R;
import com.belbeza.notifications.NotificationService;
import com.belbeza.notifications.container.NotificationModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom notification views, keyed by the name of the view each value goes to: jc_cnlc_* in the
 * collapsed layout, jc_cnle_* in the expanded one. A "_background" value is a colour such as
 * "#RRGGBB", a "_text_N" value a text (text_1 and text_2 default to the title and the body), and an
 * "_image_N" value an image file path or drawable name.
 */
public class CustomizationParams
{
    private static final String COLLAPSED = "jc_cnlc_";
    private static final String EXPANDED = "jc_cnle_";

    private final Map<String, String> values;

    public CustomizationParams(Map<String, String> values)
    {
        this.values = values;
    }

    public int getSize()
    {
        return values.size();
    }

    /**
     * True when only the collapsed view is customized; the expanded one is then the standard one.
     */
    public boolean definesSimpleCustomization()
    {
        for(String key : values.keySet())
            if(key.startsWith(EXPANDED)) return false;
        return true;
    }

    public boolean apply(Context context, NotificationCompat.Builder builder, NotificationModel model)
    {
        if(values.isEmpty()) return false;

        builder.setCustomContentView(views(context, model, R.layout.jc_cnlc, COLLAPSED,
                R.id.jc_cnlc_background, R.id.jc_cnlc_text_1, R.id.jc_cnlc_text_2, R.id.jc_cnlc_image_1));
        if(!definesSimpleCustomization())
            builder.setCustomBigContentView(views(context, model, R.layout.jc_cnle, EXPANDED,
                    R.id.jc_cnle_background, R.id.jc_cnle_text_1, R.id.jc_cnle_text_2, R.id.jc_cnle_image_1));
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        return true;
    }

    private RemoteViews views(Context context, NotificationModel model, int layout, String prefix, int background, int text1, int text2, int image1)
    {
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        String value = values.get(prefix + "background");
        if(value != null) views.setInt(background, "setBackgroundColor", Color.parseColor(value));
        value = values.get(prefix + "text_1");
        views.setTextViewText(text1, value != null ? value : model.alertTitle);
        value = values.get(prefix + "text_2");
        views.setTextViewText(text2, value != null ? value : model.alertBody);
        value = values.get(prefix + "image_1");
        if(value != null) views.setImageViewBitmap(image1, NotificationService.loadBitmap(context, value));
        return views;
    }

    public void populate(Bundle outBundle)
    {
        for(Map.Entry<String, String> entry : values.entrySet()) outBundle.putString(entry.getKey(), entry.getValue());
    }

    public void populate(Intent outIntent)
    {
        for(Map.Entry<String, String> entry : values.entrySet()) outIntent.putExtra(entry.getKey(), entry.getValue());
    }

    public void populate(Map<String, Object> outMap)
    {
        outMap.putAll(values);
    }

    /**
     * Reads back what populate(Bundle) wrote; null when the bundle holds no customization.
     */
    public static CustomizationParams fromBundle(Bundle bundle)
    {
        Map<String, String> values = new HashMap<>();
        for(String key : bundle.keySet())
            if(key.startsWith(COLLAPSED) || key.startsWith(EXPANDED)) values.put(key, bundle.getString(key));
        return values.isEmpty() ? null : new CustomizationParams(values);
    }
}
