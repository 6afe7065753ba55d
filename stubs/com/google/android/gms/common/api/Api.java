/* Stand-in for Play services' Api token (Play services are not served here). */
package com.google.android.gms.common.api;

public final class Api {
}
