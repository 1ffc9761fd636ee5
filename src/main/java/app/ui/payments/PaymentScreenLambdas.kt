/*
 * Holds the bodies of several composable content lambdas for payment screens behind one
 * ThreeArgFunction. The tag picks the body, and payload is cast to the type that body expects.
 * Callers pass a layout or visibility scope, the composer and the change flags. Some branches
 * first test whether they may skip; then they emit rows, columns, text, icons, cards or error
 * messages. Tags 0 to 11 each have their own branch, and every other tag falls through to the
 * payment method card. Layout nodes are opened and closed by hand on UiComposerImpl, so every
 * start and end call must stay balanced.
 */
package app.ui.payments

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import animation.VisibilityScope
import colors.AppColors
import colors.ColorLocals
import colors.Palette
import composables.IconImage
import composables.UiTextResolver
import composables.VehicleIcons
import dimens.IconSizes
import errors.Preconditions
import fonts.TextStyles
import fonts.TypeScale
import functions.ThreeArgFunction
import graphics.ColorValues
import helpers.ComposeHelpers
import lambdas.LambdaFactory
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.ConstrainedBoxScope
import layouts.RowContentScope
import layouts.RowPolicies
import material.AlphaLocals
import material.MaterialColors
import material.MaterialLocals
import material.MaterialText
import node.NodeSetters
import paymentmethods.PaymentMethodsUiState
import results.UnitResult
import tormevan.rider.data.payment.CorporateAccount
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.ridehistory.RideHistory
import tormevan.rider.data.subscription.DailyUsage
import tormevan.rider.data.subscription.Question
import tormevan.rider.data.subscription.Subscription
import runtime.NodeUpdates
import runtime.UiComposer
import runtime.UiComposerImpl
import screenstate.HeaderState
import semantics.SemanticsModifiers
import semanticslambdas.DescriptionSetter
import theme.ThemeColors
import theme.ThemeLocals
import toolbar.ToolbarTitle
import typography.TextWeight
import uicore.AlignmentValues
import uicore.EmptyModifier
import uicore.ModifierMaterializer
import uitext.ResourceText
import uitext.UiText
import vehicleui.VehicleItem
import verification.VerificationUiState
import widgets.ErrorMessage
import widgets.LabelText
import widgets.RoundedCard
import widgets.SpUnits
import widgets.UiTextFactory

/**
 * Each instance pairs one tag with one payload. If the payload's type does not match what the
 * tag's branch expects, the call fails with a ClassCastException at the cast.
 */
class PaymentScreenLambdas(
    val tag: Int,
    val payload: Any?,
) : ThreeArgFunction {
    /**
     * scope, content and changed arrive untyped and are cast in each branch. Every path returns
     * UnitResult.INSTANCE, either early after skipping or at the end.
     */
    override fun invoke(scope: Any?, content: Any?, changed: Any?): Any {
        // Every modifier chain built below starts from this empty modifier.
        val modifier = EmptyModifier.INSTANCE
        // Tags 0 to 11 have explicit branches; any other value, negative ones included, goes to
        // else.
        when (tag) {
            0 -> {
                val column = scope as ConstrainedBoxScope
                val composer = content as UiComposer
                // When changedFlags has neither bit of 6 set, the scope's state is unknown, so the
                // composer is asked: it adds 4 if the scope changed and 2 if not. Example:
                // changedFlags 16 with an unchanged scope gives 18, and 18 and 0x13 is 18, so the
                // body may skip. A changed scope gives 20, which masks to 16, so the body runs.
                val changedFlags = (changed as Number).toInt()
                // skip when the scope is unchanged and the composer allows skipping
                if (((if ((changedFlags and 6) == 0) changedFlags or (if ((composer as UiComposerImpl).changed(column)) 4 else 2) else changedFlags) and 0x13) == 18) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                // The value read from the scope is only passed on, as maxHeight, into the card
                // content.
                val maxHeight = (column as androidx.compose.foundation.layout.c_2).c()

                // The card content is built by LambdaFactory.create from a fixed integer and a
                // PaymentCardContent that carries maxHeight, the integer 0 and the corporate
                // account.
                RoundedCard.draw(null, null, null, LambdaFactory.create(-1893486442, PaymentCardContent(maxHeight, 0, payload as CorporateAccount), composer), composer, 3072)
            }
            // Draws one ride history entry as a row. A weighted left column holds the title and
            // subtitle, and a right column holds the amount and an optional reference.
            1 -> {
                val column = scope as ConstrainedBoxScope
                val composer = content as UiComposer
                val changedFlags = (changed as Number).toInt()
                // Same skip test as tag 0, with the same worked numbers.
                if (((if ((changedFlags and 6) == 0) changedFlags or (if ((composer as UiComposerImpl).changed(column)) 4 else 2) else changedFlags) and 0x13) == 18) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                val maxHeight = (column as androidx.compose.foundation.layout.c_2).c()
                val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                val centerVertically = AlignmentValues.centerVertically
                // The row starts its children at the start edge and centers them vertically.
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val composerImpl = composer as UiComposerImpl
                // The key hash, the locals and the materialized modifier are all captured before
                // startReusableNode opens the row node.
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                // On recomposition the existing node is reused, and a new one is created only
                // while the composer is inserting. Every node in this class follows the same
                // pattern.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.write(composer, setMeasurePolicy, rowPolicy)
                val setLocals = NodeSetters.setLocals
                NodeUpdates.write(composer, setLocals, rowLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so an unchanged hash is not written again on each recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                NodeUpdates.write(composer, setModifier, rowMaterialized)
                // layout weight must be positive
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement with weight 1 and fill true gives the left column whatever
                // row width the right column does not take.
                val leftModifier = androidx.compose.foundation.layout.a_2.q(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 8.0f, 0.0f, 11)
                val columnArrangement = Arrangements.verticalArrangement
                // The left column aligns its children to the start edge.
                val leftPolicy = ColumnPolicies.columnPolicy(columnArrangement, AlignmentValues.start, composer, 6)
                val leftKeyHash = composerImpl.compoundKeyHash
                val leftLocals = composerImpl.currentLocals()
                val leftMaterialized = ModifierMaterializer.materialize(composer, leftModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.write(composer, setMeasurePolicy, leftPolicy)
                NodeUpdates.write(composer, setLocals, leftLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != leftKeyHash) {
                    ComposeHelpers.updateKeyHash(leftKeyHash, composerImpl, leftKeyHash, setKeyHash)
                }
                NodeUpdates.write(composer, setModifier, leftMaterialized)

                // payload must be a RideHistory here. Title and subtitle share the semiBold weight
                // and a 24 sp line height; the title is 16 sp in textPrimary, and the subtitle is
                // 14 sp in textSecondary.
                val payment = payload as RideHistory
                val primaryColor = Palette.textPrimary
                val semiBold = TextWeight.semiBold
                val titleSize = SpUnits.sp(16)
                val titleLineHeight = SpUnits.sp(24)
                LabelText.draw(payment.title, null, primaryColor, titleSize, semiBold, 0L, null, null, titleLineHeight, 0, false, 0, null, null, composer, 199680, 6, 64466)
                val secondaryColor = Palette.textSecondary
                val subtitleSize = SpUnits.sp(14)
                val subtitleLineHeight = SpUnits.sp(24)
                LabelText.draw(payment.subtitle, null, secondaryColor, subtitleSize, semiBold, 0L, null, null, subtitleLineHeight, 0, false, 0, null, null, composer, 199680, 6, 64466)
                // Closes the left column node before the right column starts, so the right column
                // becomes the left column's sibling, not its child.
                composerImpl.endGroup(true)

                // maxHeight is scaled by 0.7 before it reaches the right column's modifier; for
                // example, 100 becomes 70.
                val rightModifier = androidx.compose.foundation.layout.d_2.v(modifier, 0.0f, maxHeight * 0.7f, 1)
                // The right column aligns its children to the end edge, so the amount and
                // reference line up on that side.
                val rightPolicy = ColumnPolicies.columnPolicy(columnArrangement, AlignmentValues.end, composer, 54)
                val rightKeyHash = composerImpl.compoundKeyHash
                val rightLocals = composerImpl.currentLocals()
                val rightMaterialized = ModifierMaterializer.materialize(composer, rightModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.write(composer, setMeasurePolicy, rightPolicy)
                NodeUpdates.write(composer, setLocals, rightLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rightKeyHash) {
                    ComposeHelpers.updateKeyHash(rightKeyHash, composerImpl, rightKeyHash, setKeyHash)
                }
                NodeUpdates.write(composer, setModifier, rightMaterialized)
                val amountSize = SpUnits.sp(16)
                val amountLineHeight = SpUnits.sp(24)
                // The amount uses the same color, size and weight as the title.
                LabelText.draw(payment.amount, null, primaryColor, amountSize, semiBold, 0L, null, null, amountLineHeight, 0, false, 0, null, null, composer, 199680, 6, 64466)
                // The optional reference is placed in its own replace group, so that it can appear
                // or disappear without shifting the groups around it.
                composerImpl.startReplaceGroup(1125731058)
                // When reference is null, nothing is drawn, but the replace group is still opened
                // and closed.
                payment.reference?.let { refId ->
                    LabelText.draw(refId, null, secondaryColor, SpUnits.sp(14), semiBold, 0L, null, null, SpUnits.sp(24), 0, false, 0, null, null, composer, 199680, 6, 64466)
                }
                // This passes false and then true twice. That matches the endGroup(false) used for
                // replace groups and the endGroup(true) used for nodes elsewhere in this class,
                // covering the open reference group, the right column and the row.
                ComposeHelpers.endGroups(composerImpl, false, true, true)
            }
            // Branches 2, 3, 5, 6 and 10 cast changed but never test it, so they run their body on
            // every call.
            2 -> {
                scope as VisibilityScope
                val composer = content as UiComposer
                (changed as Number).toInt()
                // The modifier chain carries the string payment_method_error_tag and the value
                // 1.0f, plus 16.0f in the second slot of the padding-style call.
                val errorModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.platform.a_2.a(modifier, "payment_method_error_tag"), 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13)
                // A null error gives a null message, and ErrorMessage then still renders with an
                // empty string.
                val message = (payload as PaymentMethodsUiState).error?.let { error ->
                    UiTextResolver.resolve(error, composer)
                }
                ErrorMessage.show(message ?: "", errorModifier, null, composer, 48, 4)
            }
            3 -> {
                scope as VisibilityScope
                val composer = content as UiComposer
                (changed as Number).toInt()
                // Unlike tag 2, the error becomes text through the Android Context read from the
                // composition. A null error here also shows an empty message.
                val message = (payload as VerificationUiState).error?.let { error ->
                    error.asString((composer as UiComposerImpl).consume(AndroidCompositionLocals_androidKt.b) as Context)
                }
                // This branch passes verification_error_tag and no extra 16.0f step, which tag 2's
                // chain has.
                ErrorMessage.show(message ?: "", androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.platform.a_2.a(modifier, "verification_error_tag"), 1.0f), null, composer, 48, 4)
            }
            // Draws the platform OK label. payload must be a Context here, not a UI state.
            4 -> {
                scope as RowContentScope
                val composer = content as UiComposer
                // The body skips only when bit 0x10 is set and bit 1 is clear. Changed 16 masks to
                // 16 and may skip; changed 17 masks to 17 and always runs.
                if (((changed as Number).toInt() and 0x11) == 16) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                // The text comes from android.R.string.ok and is resolved with the payload
                // Context, not with the Context from the composition.
                val okText = UiTextFactory.fromResource(android.R.string.ok).asString(payload as Context)
                val composerImpl = composer as UiComposerImpl
                // The theme colors are read inside their own replace group, which is closed before
                // the text is emitted.
                composerImpl.startReplaceGroup(-443512897)
                val themeColors = composerImpl.consume(ThemeLocals.localColors) as ThemeColors
                composerImpl.endGroup(false)
                // The text is drawn in the theme's primary color; all other style arguments are
                // left at their defaults.
                MaterialText.show(okText, null, themeColors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
            // payload may be null, and then nothing is shown at all. This differs from tags 2 and
            // 3, which still show an empty message.
            5 -> {
                scope as VisibilityScope
                val composer = content as UiComposer
                (changed as Number).toInt()
                (payload as UiText?)?.let { error ->
                    val composerImpl = composer as UiComposerImpl
                    // The message is resolved with the Context from the composition, and the chain
                    // carries wallet_screen_error_tag.
                    ErrorMessage.show(error.asString(composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context), androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.platform.a_2.a(modifier, "wallet_screen_error_tag"), 1.0f), 0.0f, 16.0f, 0.0f, 0.0f, 13), null, composerImpl, 48, 4)
                }
            }
            // A toolbar title is shown only when headerText returns text that is not null;
            // UiTextResolver then turns that text into the title string.
            6 -> {
                scope as VisibilityScope
                val composer = content as UiComposer
                (changed as Number).toInt()
                (payload as HeaderState).headerText()?.let { text ->
                    ToolbarTitle.show(UiTextResolver.resolve(text, composer), composer, 0)
                }
            }
            // Draws a subscription row: a weighted title and the price, both bold at 18 sp with a
            // 25 sp line height.
            7 -> {
                val column = scope as ConstrainedBoxScope
                val composer = content as UiComposer
                val changedFlags = (changed as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if ((composer as UiComposerImpl).changed(column)) 4 else 2) else changedFlags) and 0x13) == 18) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                // Read the same way as tag 0's maxHeight, and used only to scale the price
                // modifier.
                val rowHeight = (column as androidx.compose.foundation.layout.c_2).c()
                // Unlike the other rows, children here align to the top, not to the vertical
                // center.
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, AlignmentValues.top, composer, 0)
                val composerImpl = composer as UiComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                // The row uses the bare modifier with no padding or width step, unlike tags 1 and
                // 8.
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.write(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                NodeUpdates.write(composer, NodeSetters.setLocals, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdates.write(composer, NodeSetters.setModifier, materialized)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The weight gives the title the width that the price does not take, so a long
                // title cannot push the price out of the row.
                val titleModifier = androidx.compose.foundation.layout.a_2.q(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 8.0f, 0.0f, 11)

                val subscription = payload as Subscription
                val title = subscription.title
                // The local colors are read twice, each time in a replace group with the same key,
                // and onSurface colors both the title and the price.
                composerImpl.startReplaceGroup(-1555553176)
                val localColors = ColorLocals.localColors
                val titleColors = composerImpl.consume(localColors) as AppColors
                composerImpl.endGroup(false)
                val titleColor = titleColors.onSurface()
                val bold = TextWeight.bold
                LabelText.draw(title, titleModifier, titleColor, SpUnits.sp(18), bold, 0L, null, null, SpUnits.sp(25), 0, false, 1, null, null, composer, 199680, 3078, 56272)
                composerImpl.startReplaceGroup(-1555553176)
                val priceColors = composerImpl.consume(localColors) as AppColors
                composerImpl.endGroup(false)
                val priceColor = priceColors.onSurface()
                val priceSize = SpUnits.sp(18)
                val priceLineHeight = SpUnits.sp(25)
                // rowHeight is scaled by 0.7 for the price modifier; for example, 40 becomes 28.
                val priceModifier = androidx.compose.foundation.layout.d_2.v(modifier, 0.0f, rowHeight * 0.7f, 1)
                LabelText.draw(subscription.price, priceModifier, priceColor, priceSize, bold, 0L, null, null, priceLineHeight, 0, false, 1, null, null, composer, 199680, 3078, 56272)
                // Only the row node is open at this point, so one endGroup(true) closes it.
                composerImpl.endGroup(true)
            }
            // Draws one daily usage row: a weighted label and a value, both in textPrimary. The
            // label is medium weight at 15 sp, and the value is semiBold at 16 sp.
            8 -> {
                val column = scope as ConstrainedBoxScope
                val composer = content as UiComposer
                val changedFlags = (changed as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if ((composer as UiComposerImpl).changed(column)) 4 else 2) else changedFlags) and 0x13) == 18) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                val rowHeight = (column as androidx.compose.foundation.layout.c_2).c()
                val verticalPadding = 15f
                // The value 15 is passed in both the second and fourth slots of the row modifier,
                // with mask 5.
                val rowModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
                val centerVertically = AlignmentValues.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48)
                val composerImpl = composer as UiComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdates.write(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                NodeUpdates.write(composer, NodeSetters.setLocals, locals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdates.write(composer, NodeSetters.setModifier, materialized)

                // payload must be a DailyUsage here.
                val usage = payload as DailyUsage
                val label = usage.label
                val textColor = Palette.textPrimary
                val medium = TextWeight.medium
                val labelSize = SpUnits.sp(15)
                val labelLineHeight = SpUnits.sp(24)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The weight element is built inline, so the label takes whatever row width the
                // value does not use.
                LabelText.draw(label, androidx.compose.foundation.layout.a_2.q(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 8.0f, 0.0f, 11), textColor, labelSize, medium, 0L, null, null, labelLineHeight, 0, false, 1, null, null, composer, 199680, 3078, 56272)
                val semiBold = TextWeight.semiBold
                val valueSize = SpUnits.sp(16)
                val valueLineHeight = SpUnits.sp(24)
                // The value modifier uses the same 0.7 scaling as tags 1 and 7.
                val valueModifier = androidx.compose.foundation.layout.d_2.v(modifier, 0.0f, rowHeight * 0.7f, 1)
                LabelText.draw(usage.value, valueModifier, textColor, valueSize, semiBold, 0L, null, null, valueLineHeight, 0, false, 1, null, null, composer, 199680, 3078, 56272)
                // As in tag 7, one endGroup(true) closes the only open node, the row.
                composerImpl.endGroup(true)
            }
            // Draws a resource string as button text. payload must be a ResourceText here.
            9 -> {
                scope as RowContentScope
                val composer = content as UiComposer
                if (((changed as Number).toInt() and 0x11) == 16) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                val composerImpl = composer as UiComposerImpl
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                // The color is the material primary color with its alpha replaced by the current
                // content alpha composition local, and the style comes from the button type scale.
                MaterialText.show((payload as ResourceText).asString(context), null, ColorValues.withAlpha((composerImpl.consume(MaterialLocals.localColors) as MaterialColors).primary(), (composerImpl.consume(AlphaLocals.localContentAlpha) as Number).toFloat()), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.style(TypeScale.button, composerImpl), composerImpl, 0, 0, 65530)
            }
            // Draws the question text in textSecondary at 14 sp with a 19 sp line height, using
            // the regular weight.
            10 -> {
                scope as VisibilityScope
                val composer = content as UiComposer
                (changed as Number).toInt()
                val questionModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 8.0f, 20.0f, 0.0f, 9)
                val question = (payload as Question).text
                LabelText.draw(question, questionModifier, Palette.textSecondary, SpUnits.sp(14), TextWeight.regular, 0L, null, null, SpUnits.sp(19), 0, false, 0, null, null, composer, 199680, 6, 64464)
            }
            // Draws the vehicle icon centered. The model name becomes its content description, and
            // a vehicle with no model passes null.
            11 -> {
                scope as RowContentScope
                val composer = content as UiComposer
                if (((changed as Number).toInt() and 0x11) == 16) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                val vehicle = (payload as VehicleItem).vehicle
                val description = vehicle.model?.name
                // VehicleIcons picks the icon from the vehicle itself.
                val iconRes = VehicleIcons.iconFor(vehicle, null, 2)
                val center = AlignmentValues.center
                // The icon is sized from IconSizes height and width before the description is
                // attached.
                val iconModifier = androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.layout.d_2.g(modifier, IconSizes.height), IconSizes.width)
                IconImage.show(iconRes, null, center, SemanticsModifiers.describe(iconModifier, false, DescriptionSetter(description, 3)), composer, 432)
            }

            else -> {
                // Every tag outside 0 to 11 lands here, so payload must be a PaymentMethod. The
                // branch builds the same card as tag 0, but passes 1 where tag 0 passes 0.
                val column = scope as ConstrainedBoxScope
                val composer = content as UiComposer
                val changedFlags = (changed as Number).toInt()
                if (((if ((changedFlags and 6) == 0) changedFlags or (if ((composer as UiComposerImpl).changed(column)) 4 else 2) else changedFlags) and 0x13) == 18) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return UnitResult.INSTANCE
                    }
                }
                val maxHeight = (column as androidx.compose.foundation.layout.c_2).c()

                RoundedCard.draw(null, null, null, LambdaFactory.create(809955987, PaymentCardContent(maxHeight, 1, payload as PaymentMethod), composer), composer, 3072)
            }
        }

        // This is reached by every branch that did not return early from its skip test.
        return UnitResult.INSTANCE
    }
}
