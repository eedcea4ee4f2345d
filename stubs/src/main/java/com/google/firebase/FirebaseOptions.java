// Stand-in for Firebase's FirebaseOptions (an outside service that can't be had here): the values
// that name a Firebase project.
package com.google.firebase;

public final class FirebaseOptions {
    private final String apiKey, applicationId, projectId, storageBucket, databaseUrl, gcmSenderId;

    private FirebaseOptions(Builder b) {
        apiKey = b.apiKey; applicationId = b.applicationId; projectId = b.projectId;
        storageBucket = b.storageBucket; databaseUrl = b.databaseUrl; gcmSenderId = b.gcmSenderId;
    }

    public static final class Builder {
        private String apiKey, applicationId, projectId, storageBucket, databaseUrl, gcmSenderId;

        public Builder setApiKey(String v) { apiKey = v; return this; }
        public Builder setApplicationId(String v) { applicationId = v; return this; }
        public Builder setProjectId(String v) { projectId = v; return this; }
        public Builder setStorageBucket(String v) { storageBucket = v; return this; }
        public Builder setDatabaseUrl(String v) { databaseUrl = v; return this; }
        public Builder setGcmSenderId(String v) { gcmSenderId = v; return this; }

        /**
         * build accepts any values in this stub, null or empty included, unlike Firebase, which
         * refuses to build without a non-empty application ID.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
