/*
 * Adapts AdInstructionHandler to plain Views by routing each handle call to a matching hook
 * method, passing the instruction, view and any extra object through unchanged and the hosting
 * activity last. Every hook is empty, so a subclass overrides only the instructions it acts on and
 * all others are silently ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewBridgeAdapter implements AdInstructionHandler<View, Activity>{
    /**
     * Base hooks do nothing; override them to act on the instruction.
     */
    public void reloadView(JSONObject instruction, View adUnit, Activity activity) {
    }

    public void resizeView(JSONObject instruction, View adUnit, Activity activity) {
    }

    public void openView(JSONObject instruction, View adUnit, Object extra, Activity activity) {
    }

    public void loadView(JSONObject instruction, View adUnit, Object extra, Activity activity) {
    }

    public void closeView(JSONObject instruction, View adUnit, Activity activity) {
    }

    public void hideView(JSONObject instruction, View adUnit, Activity activity) {
    }

    /**
     * Reached only through handleClick, while handleResize goes to resizeView.
     */
    public void resizeViewExtra(JSONObject instruction, View adUnit, Object extra, Activity activity) {
    }

    public void showView(JSONObject instruction, View adUnit, Activity activity) {
    }

    @Override
    public void handleShow(JSONObject instruction, View adUnit, Activity thirdParty) {
        this.showView(instruction, adUnit, thirdParty);
    }

    @Override
    public void handleResize(JSONObject instruction, View adUnit, Activity thirdParty) {
        this.resizeView(instruction, adUnit, thirdParty);
    }

    @Override
    public void handleReload(JSONObject instruction, View adUnit, Activity thirdParty) {
        this.reloadView(instruction, adUnit, thirdParty);
    }

    @Override
    public void handleOpen(JSONObject instruction, View adUnit, Object extra, Activity thirdParty) {
        this.openView(instruction, adUnit, extra, thirdParty);
    }

    @Override
    public void handleLoad(JSONObject instruction, View adUnit, Object extra, Activity thirdParty) {
        this.loadView(instruction, adUnit, extra, thirdParty);
    }

    @Override
    public void handleHide(JSONObject instruction, View adUnit, Activity thirdParty) {
        this.hideView(instruction, adUnit, thirdParty);
    }

    @Override
    public void handleClose(JSONObject instruction, View adUnit, Activity thirdParty) {
        this.closeView(instruction, adUnit, thirdParty);
    }

    @Override
    public void handleClick(JSONObject instruction, View adUnit, Object extra, Activity thirdParty) {
        // Click instructions land in resizeViewExtra, the hook that also receives the extra
        // object.
        this.resizeViewExtra(instruction, adUnit, extra, thirdParty);
    }
}
