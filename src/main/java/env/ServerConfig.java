package env;

import com.live.fox.data.entity.LiveColumn;

import java.util.List;

import app.support.ApiConfig;

/** Server addresses and cached server data. */
public final class ServerConfig {

    private ServerConfig() {
    }

    /** Config server base URL. */
    public static String getBaseUrl() {
        // Not the same as ApiConfig.wayBaseUrl, the gateway URL that ext.getBaseUrl returns.
        return ApiConfig.getBaseUrl();
    }

    /** The live columns saved from the last successful load. */
    public static List<LiveColumn> getDefaultColumns() {
        return ApiConfig.getDefaultColumns();
    }
}
