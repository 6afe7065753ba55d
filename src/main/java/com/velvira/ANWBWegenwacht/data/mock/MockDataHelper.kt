/*
 * Finds and reads mock response bodies from the app's assets. getMockBody turns path segments into
 * a folder and a response kind into a file suffix, and getFile looks for that exact file name in
 * the folder, reading it fully as UTF-8 text.
 */
package com.velvira.ANWBWegenwacht.data.mock

import android.content.res.AssetManager
import kotlin.text.Charsets

class MockDataHelper(
    private val assetManager: AssetManager
) {

    private val defaultFileExtension = "json"

    private fun getFile(assetManager: AssetManager, folderPath: String, fileName: String, response: String): String? {
        // Only an exact name match counts. For example, folder v1/geocoder, name proxy and suffix
        // -error look for proxy-error.json.
        val files = assetManager.list(folderPath)?.filter { it == "${fileName}${response}.${defaultFileExtension}" }
        val fileNameFound = files?.firstOrNull()
        // The fallback call passes an empty suffix, which matches neither success branch.
        // Recursion therefore stops after one retry and returns null if the plain file is also
        // absent.
        return when {
            fileNameFound != null -> readFile(assetManager, "$folderPath/$fileNameFound")
            // Successful responses fall back to the file without a response suffix
            response == "-${MockDataResponse.SUCCESS.name.lowercase()}" || response == "-${MockDataResponse.ACCEPTED.name.lowercase()}" -> getFile(assetManager, folderPath, fileName, "")
            else -> null
        }
    }

    private fun readFile(assetManager: AssetManager, fileName: String): String {
        val stream = assetManager.open(fileName)
        val buffer = ByteArray(stream.available())
        stream.use { it.read(buffer) }

        return String(buffer, Charsets.UTF_8)
    }

    fun getMockBody(pathSegments: List<String>, fileName: String, response: MockDataResponse): String? {
        return getFile(assetManager, pathSegments.joinToString("/"), fileName, "-" + response.name.lowercase())
    }

}
