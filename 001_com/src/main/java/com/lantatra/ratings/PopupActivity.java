/*
 * Shows a non-cancellable three-button rating dialog and returns the chosen answer to its caller.
 * onCreate reads "title" and "message" from the intent extras and builds the dialog. DialogHandler
 * maps each button to a POPUP_RESULT_ value, and finishWithResult returns it in an "answer" extra
 * with RESULT_OK and finishes. Ratings starts this activity and reads the answer in its
 * onActivityResult.
 */
package com.lantatra.ratings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class PopupActivity extends Activity {
    
    public static final int POPUP_RESULT_DECLINED = -1;
    public static final int POPUP_RESULT_ACCEPTED = 1;
    /**
     * 0 is also the default Ratings reads when the answer extra is missing, so a missing answer
     * counts as "later".
     */
    public static final int POPUP_RESULT_LATER = 0; 
    private String title, message;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Extras must be present, or getString is called on null; Ratings sets both keys when it
        // builds the launching intent.
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title");
        message = extras.getString("message");
        
        displayAlert();
    }
    
    private void displayAlert() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        AlertDialog alertDialog = dialogBuilder.create();
        DialogHandler dialogHandler = new DialogHandler();
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rate", dialogHandler);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Remind me later", dialogHandler);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No, thanks", dialogHandler);
        // Both settings stop back presses and outside taps from dismissing the dialog, so the
        // activity finishes only through a button.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    
    private void finishWithResult(int answer) {
    	Intent intent = new Intent();
    	intent.putExtra("answer", answer);
    	// RESULT_OK is sent for every button, and the actual choice travels in the "answer" extra.
    	setResult(Activity.RESULT_OK, intent);
    	finish();    	
    }
    
    class DialogHandler implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                	finishWithResult(POPUP_RESULT_ACCEPTED);                    
                    break;              
                case DialogInterface.BUTTON_NEUTRAL:
                	finishWithResult(POPUP_RESULT_LATER);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                	finishWithResult(POPUP_RESULT_DECLINED);
                    break;
            }
        }
    }
}
