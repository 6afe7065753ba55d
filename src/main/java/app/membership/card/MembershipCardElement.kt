/*
 * Shows a membership card that can flip between its front and back, with two small buttons below
 * it that toggle the barcode and the visible side, plus an optional new-card dialog. Three boolean
 * flows from the view model are collected as Compose State, starting at false, and drive both the
 * labels and the content. Button clicks go only through view-model toggles, so every visible
 * change follows from those flows. Screen brightness is tied to barcode visibility while this
 * element is in composition.
 */
package app.membership.card

import app.theme.Spacers
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.getViewModel
import app.platform.ScreenBrightness
import app.theme.Dimens
import about.ButtonSize
import about.SizedTextButton
import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails
import nl.cyrevel.libs.R

/**
 * Each State parameter defaults to a view-model flow, so a caller may supply its own State values
 * instead.
 */
@Composable
fun MembershipCardElement(
    membershipDetails: MembershipDetails,
    viewModel: MembershipCardViewModel = getViewModel(),
    barcodeVisibleState: State<Boolean> = viewModel.barcodeVisible.collectAsState(initial = false),
    backsideVisibleState: State<Boolean> = viewModel.backsideVisible.collectAsState(initial = false),
    showNewCardDialogState: State<Boolean> = viewModel.showNewCardDialog.collectAsState(initial = false),
    context: Context = LocalContext.current,
) {
    // Re-applied whenever the barcode is shown or hidden
    LaunchedEffect(barcodeVisibleState.value) {
        // The current barcode flag is passed as is: true when the barcode appears, false when it
        // is hidden.
        with(ScreenBrightness) { context.applyScreenBrightness(barcodeVisibleState.value) }
    }
    DisposableEffect(context) {
        // Resetting with false when the element leaves composition, or when the context changes,
        // keeps the barcode brightness setting from outlasting this screen.
        onDispose { with(ScreenBrightness) { context.applyScreenBrightness(false) } }
    }
    
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Only the backside flag is passed; the flip animation itself is derived inside flipCard.
        flipCard(membershipDetails, backsideVisibleState.value)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingXLarge),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Each label names the action, not the state, so a visible barcode shows the hide
            // text.
            val showBarcodeText = if (barcodeVisibleState.value) {
                stringResource(R.string.my_anwb_membership_card_hide_barcode)
            } else {
                stringResource(R.string.my_anwb_membership_card_show_barcode)
            }
            SizedTextButton(
                text = showBarcodeText,
                onClick = { viewModel.toggleShowBarcode() },
                size = ButtonSize.Small,
            )

            val backsideText = if (backsideVisibleState.value) {
                stringResource(R.string.my_anwb_membership_card_flip_to_front_title)
            } else {
                stringResource(R.string.my_anwb_membership_card_flip_to_back_title)
            }
            SizedTextButton(
                text = backsideText,
                onClick = { viewModel.toggleShowCardBack() },
                size = ButtonSize.Small,
            )
        }

        Spacers.SpacerTiny()

        // The member number is composed only while the barcode flag is true.
        if (barcodeVisibleState.value) {
            MemberNumberContent(membershipDetails.memberNumber)
        }

        if (showNewCardDialogState.value) {
            // The dialog stays as long as the flag is true; closing it must go through the view
            // model.
            NewCardDialog {  viewModel.dismissNewCardDialog() }
        }
    }
}

// The side turning away rotates first; the other side follows after its delay
@Composable
private fun flipCard(
    details: MembershipDetails,
    flipped: Boolean,
    frontRotation: State<Float> = animateFloatAsState(
        targetValue = if (flipped) -90f else 0f,
        animationSpec = tween(
            durationMillis = 250,
            delayMillis = if (flipped) 0 else 250,
        ),
    ),
    backRotation: State<Float> = animateFloatAsState(
        targetValue = if (flipped) 0f else 90f,
        animationSpec = tween(
            durationMillis = 250,
            delayMillis = if (flipped) 250 else 0,
        ),
    ),
) {
    // Flipping to the back: the front turns from 0 to -90 degrees during 0–250 ms, then the back
    // turns from 90 to 0 degrees during 250–500 ms. Flipping to the front runs the mirror order.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 0.dp, start = 6.dp, end = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        drawMembershipCard(
            details,
            modifier = Modifier.graphicsLayer { rotationY = frontRotation.value }
        )

        // The back is drawn on top of the front in the same centered Box. While it rests at 90
        // degrees it is edge-on, so the front stays visible.
        MembershipCardBack(modifier = Modifier.graphicsLayer { rotationY = backRotation.value })
    }
}
