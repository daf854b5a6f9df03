/*
 * Keeps a static, name-keyed registry of Firebase instances, each wrapping a FirebaseConfig.
 * Callers initialize under a name before getNamed can find it, and getComponent turns the config's
 * sender id into a messaging object.
 */
package firebase;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FirebaseInstance {
    private static final Map<String, FirebaseInstance> instances = new HashMap<>();
    private final FirebaseConfig config;

    private FirebaseInstance(FirebaseConfig config) { this.config = config; }

    /**
     * A second call with the same name replaces the earlier instance in the map.
     */
    public static FirebaseInstance initialize(android.content.Context context, FirebaseConfig config, String name) {
        instances.put(name, new FirebaseInstance(config));
        return instances.get(name);
    }

    /**
     * Makes a fresh, unregistered instance with an all-empty config on every call.
     */
    public static FirebaseInstance getDefault() { return new FirebaseInstance(new FirebaseConfig.Builder().build()); }

    /**
     * Throws NullPointerException, with the name as its message, if initialize was never called
     * for that name.
     */
    public static FirebaseInstance getNamed(String name) { return Objects.requireNonNull(instances.get(name), name); }

    public FirebaseConfig getConfig() { return config; }

    /**
     * Always builds a FirebaseMessaging, so any other requested type fails the cast with
     * ClassCastException.
     */
    public <T> T getComponent(Class<T> type) { return type.cast(new com.google.firebase.messaging.FirebaseMessaging(config.getSenderId())); }
}
