/*
 * The two calls the review presenter makes on its screen.
 */
package com.velvira.ANWBWegenwacht.modules.review

interface AppReviewView {
    fun showAppReviewDialog()
    fun close()
}
