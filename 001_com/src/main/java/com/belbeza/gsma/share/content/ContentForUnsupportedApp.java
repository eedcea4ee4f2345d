/*
 * Returned for unrecognized targets: it never reports shareable, and share() throws an error
 * naming the target.
 */
package com.belbeza.gsma.share.content;

public class ContentForUnsupportedApp extends ContentForBaseApp {
    private String targetApp;

    public ContentForUnsupportedApp(String targetApp) {
        // Null is tolerated because the base testShareability only sets a flag.
        super(null, null);
        this.targetApp = targetApp;
    }

    @Override
    public void share() {
        throw new RuntimeException(String.format("Unsupported sharing app '%s'", targetApp));
    }

    @Override
    public boolean canBeShared() {
        return false;
    }
}
