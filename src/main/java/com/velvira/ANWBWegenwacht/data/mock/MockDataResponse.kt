/*
 * Response variants whose lowercase names become mock asset file suffixes, such as -declined.
 */
package com.velvira.ANWBWegenwacht.data.mock

enum class MockDataResponse {
    ACCEPTED,
    DECLINED,
    LOGGEDIN,
    LOGGEDOUT,
    SUCCESS,
    ERROR
}
