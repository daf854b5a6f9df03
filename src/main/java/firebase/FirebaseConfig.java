/*
 * Holds Firebase project settings that are filled in through the nested builder. Only the project
 * id and the sender id can be read back; the other settings are stored but have no getter.
 */
package firebase;

public class FirebaseConfig {
    /**
     * Every setting starts as an empty string, so a value never set reads as "" and not null; an
     * empty sender id makes the stub's getToken fail.
     */
    private String projectId = "", applicationId = "", senderId = "", apiKey = "", gcmSenderId = "", storageBucket = "";

    public String getProjectId() { return projectId; }
    public String getSenderId() { return senderId; }

    public static class Builder {
        private final FirebaseConfig config = new FirebaseConfig();

        public Builder setProjectId(String value) { config.projectId = value; return this; }
        public Builder setApplicationId(String value) { config.applicationId = value; return this; }
        public Builder setSenderId(String value) { config.senderId = value; return this; }
        public Builder setApiKey(String value) { config.apiKey = value; return this; }
        public Builder setGcmSenderId(String value) { config.gcmSenderId = value; return this; }
        public Builder setStorageBucket(String value) { config.storageBucket = value; return this; }
        /**
         * Returns the very object the setters changed, so setters called after build still alter
         * the config already handed out.
         */
        public FirebaseConfig build() { return config; }
    }
}
