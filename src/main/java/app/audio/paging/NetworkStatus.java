package app.audio.paging;

/**
 * Status of a network request: [RUNNING], [SUCCESS], or [FAILED].
 */
public enum NetworkStatus {
    /**
     * The data sources shown publish NetworkState values, not this enum.
     */
    RUNNING, SUCCESS, FAILED
};
