/*
 * Contract for sharers: check canBeShared before calling share, which throws otherwise.
 */
package com.belbeza.gsma.share.content;

public interface IContentForApp {
    void share();
    boolean canBeShared();
}
