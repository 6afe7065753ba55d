/*
 * Builds an AlertDialog with a title, a message, a positive and a negative button, shows it at
 * once and returns it so the caller can dismiss it later.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object AlertDialogs {
    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener,
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .show()
}
