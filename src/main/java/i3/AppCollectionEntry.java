/*
 * Immutable value for one app entry, flattened by toMap into the snake_case field map used when
 * the entry is written.
 */
package i3;

import java.util.HashMap;
import java.util.Map;

/**
 * One app of the user's app_collection.
 */
public class AppCollectionEntry {
    private final String appId;
    private final String appName;
    private final String appVersion;
    private final String updatedAt;

    public AppCollectionEntry(String appId, String appName, String appVersion, String updatedAt) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.updatedAt = updatedAt;
    }

    /**
     * Builds a new HashMap on every call, so callers may change it freely; null fields are kept as
     * null values.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("app_name", appName);
        map.put("app_version", appVersion);
        map.put("updated_at", updatedAt);
        return map;
    }
}
