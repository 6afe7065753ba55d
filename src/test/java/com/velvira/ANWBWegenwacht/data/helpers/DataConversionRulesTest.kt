/*
 * Pins the String extensions for phone numbers, membership numbers and safeString() with accepted
 * and rejected examples. In the loops, each value is passed as the assertion message, so a failure
 * names the input that broke it.
 */
package com.velvira.ANWBWegenwacht.data.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DataConversionRulesTest {

    @Test
    fun phoneNumbersMustBeDutchMobileNumbers() {
        listOf("0612345678", "06-12345678", "+31612345678", "0031-6-12345678").forEach { assertTrue(it, it.isValidPhoneNumber()) }
        // These are rejected: a number not starting with 06, one that is a digit short, a +32
        // prefix, and a space inside.
        listOf("0201234567", "061234567", "+32612345678", "06 12345678").forEach { assertFalse(it, it.isValidPhoneNumber()) }
    }

    @Test
    fun membershipNumbersHaveNineOrTenDigits() {
        assertTrue("312345678".isValidMembershipNumber())
        assertTrue("3123456789".isValidMembershipNumber())
        assertFalse("31234567".isValidMembershipNumber())
        assertFalse("31234567a".isValidMembershipNumber())
    }

    @Test
    fun safeStringReplacesInvalidCharactersAndCollapsesSpaces() {
        assertEquals("a b.", "  a\nb??".safeString())
        assertEquals("Straat 1, Ümmingen", "Straat  1, Ümmingen ".safeString())
    }
}
