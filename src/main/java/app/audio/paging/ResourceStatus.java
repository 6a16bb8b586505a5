package app.audio.paging;

/**
 * Status of a {@link Resource}: [SUCCESS], [ERROR], or [LOADING].
 */
public enum ResourceStatus {
    /**
     * Resource.Companion.success produces SUCCESS; ERROR and LOADING come only through the
     * constructor.
     */
    SUCCESS, ERROR, LOADING
}
