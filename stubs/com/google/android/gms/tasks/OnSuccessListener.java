/* Stand-in for Play services' OnSuccessListener (Play services are not served here). */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
