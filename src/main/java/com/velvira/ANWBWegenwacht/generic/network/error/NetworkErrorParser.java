/*
 * Turns a failed call's Throwable into a NetworkError and asks the NetworkErrorView to show that
 * error's title and content. parseThrowable is the entry point: it first drops HTTP errors whose
 * status the caller lists as handled elsewhere, then classifies the error, then calls show.
 */
package com.velvira.ANWBWegenwacht.generic.network.error;

import java.io.IOException;

import arrays.IntArrayUtils;

import retrofit2.HttpException;

public class NetworkErrorParser {
    private NetworkErrorView mNetworkErrorView;

    public NetworkErrorParser(NetworkErrorView networkErrorView) {
        mNetworkErrorView = networkErrorView;
    }

    /**
     * Scans the enum in declaration order and returns the first constant whose inclusive range
     * holds the code. For example, 503 gives INTERNAL_SERVER, while codes outside 300–599, such as
     * 204, give null.
     */
    private NetworkError getNetworkErrorForStatusCode(int statusCode) {
        for (NetworkError networkError : NetworkError.values()) {
            int lowerBound = networkError.getStatusCodeLowerBounds();
            int upperBound = networkError.getStatusCodeUpperBounds();
            if (lowerBound <= statusCode && statusCode <= upperBound) {
                return networkError;
            }
        }
        return null;
    }

    // Only HTTP errors whose status code is in the given list are ignored.
    private boolean shouldIgnoreError(Throwable throwable, int... statusCodesToIgnore) {
        if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code();
            return IntArrayUtils.contains(statusCodesToIgnore, statusCode);
        }
        return false;
    }

    /**
     * HTTP errors go through the range lookup and fall back to MISC when no range fits. An
     * IOException, which means no response arrived, gives LOCAL. Any other Throwable gives MISC.
     */
    NetworkError determineErrorType(Throwable throwable) {
        if (throwable instanceof HttpException) {
            int statusCode = ((HttpException) throwable).code();
            NetworkError networkError = getNetworkErrorForStatusCode(statusCode);
            if (networkError != null) {
                return networkError;
            }
        } else if (throwable instanceof IOException) {
            return NetworkError.LOCAL;
        }
        return NetworkError.MISC;
    }


    public int getStatusCode(Throwable obj) {
        return ((HttpException) obj).code();
    }

    /**
     * Passing no status codes ignores nothing, so every error is shown.
     */
    public void parseThrowable(Throwable throwable, int... unhandledStatusCodes) {
        if (shouldIgnoreError(throwable, unhandledStatusCodes)) {
            return;
        }

        NetworkError networkError = determineErrorType(throwable);

        show(
            networkError.getTitleRes(),
            networkError.getContentRes()
        );
    }

    private void show(int titleRes, int contentRes) {
        mNetworkErrorView.showError(titleRes, contentRes);
    }
}
