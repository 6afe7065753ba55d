/*
 * Maps each kind of failed network call to a title string resource, a content string resource and
 * an inclusive HTTP status range. NetworkErrorParser scans the constants through the getters to
 * pick the matching kind.
 */
package com.velvira.ANWBWegenwacht.generic.network.error;

import com.velvira.ANWBWegenwacht.R;

enum NetworkError {
    /**
     * Bounds are inclusive, so TIMEOUT matches exactly 408. SERVER's 400–499 range also covers
     * 408, but the parser takes the first match in declaration order, so TIMEOUT wins and must
     * stay declared before SERVER.
     */
    TIMEOUT(R.string.generic_error_timeout_title,
            R.string.generic_error_timeout_content, 408, 408),
    INTERNAL_SERVER(R.string.generic_error_internal_title,
            R.string.generic_error_internal_content, 500, 599),
    SERVER(R.string.generic_error_server_title,
            R.string.generic_error_server_content, 400, 499),
    REDIRECT(R.string.generic_error_redirect_title,
            R.string.generic_error_redirect_content, 300, 399),
    /**
     * The -1 bounds keep LOCAL and MISC from matching any real HTTP status; the parser picks them
     * by exception type or as the fallback.
     */
    LOCAL(R.string.generic_error_local_title,
            R.string.generic_error_local_content, -1, -1),
    MISC(R.string.generic_error_misc_title,
            R.string.generic_error_misc_content, -1, -1);

    private final int mContentRes;
    private final int mTitleRes;
    private final int mStatusCodeLowerBounds;
    private final int mStatusCodeUpperBounds;

    NetworkError(int titleRes, int contentRes, int statusCodeLowerBounds, int statusCodeUpperBounds) {
        mTitleRes = titleRes;
        mContentRes = contentRes;
        mStatusCodeLowerBounds = statusCodeLowerBounds;
        mStatusCodeUpperBounds = statusCodeUpperBounds;
    }

    public int getContentRes() {
        return mContentRes;
    }

    public int getTitleRes() {
        return mTitleRes;
    }

    public int getStatusCodeLowerBounds() {
        return mStatusCodeLowerBounds;
    }

    public int getStatusCodeUpperBounds() {
        return mStatusCodeUpperBounds;
    }
}
