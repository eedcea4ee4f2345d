/*
 * Shows a native dialog from a transparent activity and reports which button was pressed.
 * showPopup stores the callback in a static field and passes the PopupContainer as an intent
 * extra. onCreate adds one inflated button for each non-empty text. A second showPopup before any
 * click replaces the first callback.
 */
package com.belbeza.gs.plugin.core.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belbeza.gsma.additions.R;

/**
 * Transparent activity that shows a native dialog with the non-empty buttons of a {@link PopupContainer}
 * and hands the chosen button to the callback once.
 */
public class PopupActivity extends Activity {

    /**
     * The ordinal of each constant matches an index in PopupContainer.buttons, because onCreate
     * picks the response with values()[i]. Reordering the constants would change which button
     * reports which answer.
     */
    public enum PopupResponse {
        BUTTON1(0), BUTTON2(1), BUTTON3(2);

        private final int value;

        PopupResponse(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static IPopupCallback callback;

    public static void showPopup(Activity activity, PopupContainer data, IPopupCallback popupCallback) {
        callback = popupCallback;
        Intent intent = new Intent(activity, PopupActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PopupContainer data = (PopupContainer) getIntent().getSerializableExtra("data");
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(data.title).setMessage(data.message).setView(buttons).setCancelable(false).create();
        for (int i = 0; i < data.buttons.length; i++) {
            // Null or empty texts are skipped, but i still advances. With buttons {"Yes", "",
            // "No"}, the second button shown reports BUTTON3, not BUTTON2.
            if (data.buttons[i] == null || data.buttons[i].isEmpty()) {
                continue;
            }
            final PopupResponse response = PopupResponse.values()[i];
            View view = getLayoutInflater().inflate(R.layout.custom_dialog, buttons, false);
            Button button = view.findViewById(R.id.dialog_button);
            button.setText(data.buttons[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read and cleared before the dialog closes. A repeated click
                    // on any button then finds null and reports nothing a second time.
                    IPopupCallback answer = callback;
                    callback = null;
                    dialog.dismiss();
                    finish();
                    if (answer != null) {
                        answer.dialogCallback(response);
                    }
                }
            });
            buttons.addView(view);
        }
        dialog.show();
    }
}
