/*
 * Holder for the six Firebase project settings, set once in the constructor and read through
 * public final fields.
 */
package com.belbeza.notifications.firebase;

/**
 * The values of the Firebase project that the game hands in.
 */
public class FirebaseOptionsValues
{
    public final String apiKey;
    public final String appId;
    public final String projectId;
    public final String storageBucket;
    public final String databaseUrl;
    public final String messagingSenderId;

    /**
     * Arguments are stored as given, with no null or format check.
     */
    public FirebaseOptionsValues(String apiKey, String appId, String projectId, String storageBucket, String databaseUrl, String messagingSenderId)
    {
        this.apiKey = apiKey;
        this.appId = appId;
        this.projectId = projectId;
        this.storageBucket = storageBucket;
        this.databaseUrl = databaseUrl;
        this.messagingSenderId = messagingSenderId;
    }
}
