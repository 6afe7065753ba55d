package packageinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/** Whether the installed package is debuggable; false for a package that is not installed. */
fun Context.isDebugPackage(packageName: String): Boolean = try {
    packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * The encoded signing certificate of an installed package, or null unless it has exactly one.
 * Throws NameNotFoundException for a package that is not installed.
 */
@Suppress("DEPRECATION")
fun Context.getSigningCertificate(packageName: String): ByteArray? =
    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        ?.singleOrNull()?.toByteArray()
