/*
 * Checks how NetworkErrorParser turns a throwable into a pair of title and content string
 * resources handed to its callback; here the callback only records each pair in shown. In the
 * first test, 408, 404, 503 and 302, an IOException and an IllegalStateException each pick their
 * own pair, in call order. In the second, status codes passed as extra arguments produce nothing.
 */
package com.velvira.ANWBWegenwacht.generic.network.error

import com.velvira.ANWBWegenwacht.R
import java.io.IOException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NetworkErrorRulesTest {

    private val shown = mutableListOf<Pair<Int, Int>>()
    private val parser = NetworkErrorParser { title, content -> shown += title to content }

    /**
     * Wraps an error Response with an empty body and the given status code in an HttpException;
     * the request and protocol are there only because the builder requires them.
     */
    private fun http(code: Int) = HttpException(
        Response.error<Any>(
            "".toResponseBody(),
            okhttp3.Response.Builder().code(code).message("").protocol(Protocol.HTTP_1_1)
                .request(Request.Builder().url("http://127.0.0.1/").build()).build(),
        ),
    )

    @Test
    fun statusCodesPickTheirErrorTexts() {
        parser.parseThrowable(http(408))
        parser.parseThrowable(http(404))
        parser.parseThrowable(http(503))
        parser.parseThrowable(http(302))
        parser.parseThrowable(IOException())
        parser.parseThrowable(IllegalStateException())

        assertEquals(
            listOf(
                R.string.generic_error_timeout_title to R.string.generic_error_timeout_content,
                R.string.generic_error_server_title to R.string.generic_error_server_content,
                R.string.generic_error_internal_title to R.string.generic_error_internal_content,
                R.string.generic_error_redirect_title to R.string.generic_error_redirect_content,
                R.string.generic_error_local_title to R.string.generic_error_local_content,
                R.string.generic_error_misc_title to R.string.generic_error_misc_content,
            ),
            shown,
        )
    }

    @Test
    fun statusCodesTheCallerHandlesShowNothing() {
        // 401 is among the codes listed to skip, so nothing is shown for it. An IOException has no
        // status code, so listing 401 does not suppress it and the local-error pair is still
        // recorded.
        parser.parseThrowable(http(401), 401, 403)
        parser.parseThrowable(IOException(), 401)

        assertEquals(listOf(R.string.generic_error_local_title to R.string.generic_error_local_content), shown)
    }
}
