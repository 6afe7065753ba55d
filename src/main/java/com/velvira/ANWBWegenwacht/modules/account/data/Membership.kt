/*
 * Holds a member's card details and builds a display name from the name parts.
 */
package com.velvira.ANWBWegenwacht.modules.account.data

data class Membership(
  val firstName: String,
  val lastName: String,
  val infix: String? = "",
  val membershipNumber: String,
  val memberSince: String,
  val expirationDate: Long,
  val cardType: String,
  val cardOwner: Boolean
  ) {
  fun getName(): String {
    // A null or blank infix is left out, so no double space appears between first and last name.
    return "$firstName ${if (!infix.isNullOrBlank()) "$infix " else ""}$lastName"
  }
}
