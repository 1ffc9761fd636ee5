/*
 * Draws one row of an editable place list as a composable: a rounded text field with a leading
 * marker, a clear button, and, in expanded mode, a drag handle and a remove button. The
 * constructor holds the row's data and callbacks, and invoke reads them on each composition.
 * Position picks the hint and marker: the first row, the last row and the middle rows each get
 * their own. Focus works both ways. The caller's focusedIndex makes the matching row request
 * focus. A field that gains focus reports it back through onFocused. The press state of the drag
 * handle is shared with the shadow and the remove button, which both react to it.
 */
package app.places.ui

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * focusedIndex is the row the caller wants focused. A negative value makes every field
 * unfocusable, and a value equal to index makes this row request focus unless readOnly is set.
 */
class PlaceItemContent(
    val expanded: Boolean,
    val index: Int,
    val itemCount: Int,
    val stringResolver: StringResolver,
    val onIconClick: () -> Unit,
    val item: PlaceListItem,
    val onValueChange: (TextFieldValue) -> Unit,
    val reorderState: ReorderState,
    val focusedIndex: Int,
    val onFocused: () -> Unit,
    val onDone: () -> Unit,
    val readOnly: Boolean
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        isDragging: Boolean
    ) {
        // This source is passed only to the drag handle, so isPressed reflects presses on that
        // handle. Keying it on expanded gives a fresh source, not pressed, whenever the mode
        // flips.
        val interactionSource = remember(expanded) { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Recomputed only when the text changes. It controls both the hint overlay and whether the
        // clear button can appear.
        val isEmpty = remember(item.textFieldValue.text) { item.textFieldValue.text.isEmpty() }
        // Holds the last focus state reported by onFocusChanged, so the end padding and the clear
        // button follow focus without the caller's help.
        val isFocusedItem = remember { mutableStateOf(false) }

        // The when branches are checked in order. With itemCount 3, index 0 gets the pick-up hint,
        // index 2 the destination hint and index 1 the add-stop hint. With itemCount 1, index 0
        // matches the first branch, so the pick-up hint wins.
        val hint = remember(stringResolver, index, itemCount) {
            when (index) {
                0 -> stringResolver.resolve("taxi.choose.destination.pick.up.location")
                itemCount - 1 -> stringResolver.resolve("taxi.choose.destination.destination")
                else -> stringResolver.resolve("taxi.add.stop")
            }
        }

        // Null marks a middle row, which later draws the single stop marker instead of the stacked
        // marker pair.
        val iconId = remember(index, itemCount) {
            when (index) {
                0 -> R.drawable.taxi_ic_find_marker
                itemCount - 1 -> R.drawable.taxi_ic_finish_marker
                else -> null
            }
        }
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        val textStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Normal, fontSize = 15.sp, lineHeight = 20.sp)

        // The shadow appears only while the row is being dragged or its handle is pressed. Below
        // API 28 it falls back to an elevation shadow with an 18dp corner.
        val shadowModifier = if (!isDragging && !isPressed) {
            Modifier
        } else if (Build.VERSION.SDK_INT < 28) {
            Modifier.shadow(2.dp, RoundedCornerShape(18.dp))
        } else {
            Modifier.drawBehind {
                // Soft drop shadow drawn through a shadow layer on the framework paint
                drawIntoCanvas { canvas ->
                    val paint = Paint()
                    val frameworkPaint = paint.asFrameworkPaint()
                    // A transparent fill means only the shadow layer shows, so the background
                    // drawn after this modifier stays the visible surface.
                    frameworkPaint.color = Color.Transparent.toArgb()
                    // Blur radius 22dp, no horizontal offset and 4dp downward offset, in black at
                    // 20% alpha.
                    frameworkPaint.setShadowLayer(
                        22.dp.toPx(),
                        0.dp.toPx(),
                        4.dp.toPx(),
                        Color.Black.copy(alpha = 0.2f).toArgb()
                    )
                    // The 14dp corners match the RoundedCornerShape of the field background, so
                    // the shadow follows its outline.
                    canvas.drawRoundRect(0f, 0f, size.width, size.height, 14.dp.toPx(), 14.dp.toPx(), paint)
                }
            }
        }

        Row {
            // Modifier order matters here. The 24dp start padding sits outside the shadow, the
            // shadow is drawn before the background so it lies behind it, and the 10dp padding is
            // inside the rounded background.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 24.dp)
                    .then(shadowModifier)
                    .background(AppColors.fieldBackground, RoundedCornerShape(14.dp))
                    .padding(start = 10.dp)
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Middle rows show one accent stop marker. End rows stack a tinted marker
                // background under a white icon in a Box.
                if (iconId == null) {
                    Icon(
                        painter = painterResource(id = R.drawable.taxi_ic_stop_marker),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 6.5.dp),
                        tint = LocalAppTheme.current.accent
                    )
                } else {
                    Box(modifier = Modifier.padding(start = 4.dp, end = 10.dp).height(25.dp)) {
                        Icon(
                            painter = painterResource(id = R.drawable.taxi_ic_marker_background),
                            contentDescription = null,
                            tint = LocalAppTheme.current.accent
                        )
                        Icon(
                            painter = painterResource(id = iconId),
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                }

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The hint sits in the same Box as the text field, so it shows underneath the
                    // empty field and is not a placeholder of the field itself.
                    if (isEmpty) {
                        Text(
                            text = hint,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp, end = 14.dp, bottom = 4.dp),
                            color = AppColors.secondaryText,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.ExtraLight,
                            lineHeight = 20.sp,
                            maxLines = 1
                        )
                    }
                    BasicTextField(
                        value = item.textFieldValue,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusable(focusedIndex >= 0)
                            .onFocusChanged {
                                isFocusedItem.value = it.isFocused
                                if (it.isFocused) {
                                    onFocused()
                                }
                            }
                            .focusRequester(focusRequester)
                            .padding(end = if (!isFocusedItem.value && !expanded) 14.dp else 0.dp),
                        textStyle = textStyle,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                onDone()
                            },
                            onNext = {}
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(AppColors.cursor)
                    )
                    // In read-only mode no focus request is made. Otherwise the effect relaunches
                    // whenever focusedIndex or index changes. For example, with focusedIndex 2
                    // only row 2 calls requestFocus.
                    if (!readOnly) {
                        LaunchedEffect(focusedIndex, index) {
                            if (focusedIndex == index) {
                                focusRequester.requestFocus()
                            }
                        }
                    }
                }

                // Clearing sends an empty TextFieldValue through onValueChange. The caller must
                // put it into item for isEmpty to turn true and hide this button.
                if (!isEmpty && isFocusedItem.value) {
                    PlaceIconButton(
                        onClick = { onValueChange(TextFieldValue()) },
                        modifier = Modifier
                            .padding(start = if (!expanded) 4.dp else 0.dp)
                            .height(44.dp)
                            .width(30.dp),
                        painter = painterResource(id = R.drawable.taxi_ic_clear),
                        tint = AppColors.clearIcon,
                        alpha = 0.35f,
                        contentPadding = if (expanded) {
                            PaddingValues(start = 9.dp, end = 3.dp)
                        } else {
                            PaddingValues(start = 3.dp, end = 9.dp)
                        }
                    )
                }

                // The handle's click is a no-op. Dragging comes from detectReorderGestures, keyed
                // on reorderState and tagged with item.id. Sharing interactionSource lets a press
                // here raise the shadow and hide the remove button.
                if (expanded) {
                    PlaceIconButton(
                        onClick = {},
                        modifier = Modifier
                            .height(44.dp)
                            .width(32.dp)
                            .pointerInput(reorderState) {
                                detectReorderGestures(reorderState, item.id)
                            },
                        painter = painterResource(id = R.drawable.taxi_ic_drag),
                        tint = if (isDragging) LocalAppTheme.current.accent else AppColors.secondaryText,
                        alpha = 0.2f,
                        contentPadding = PaddingValues(end = 6.dp),
                        shape = RoundedCornerShape(14.dp),
                        interactionSource = interactionSource
                    )
                }
            }

            // The remove button stays in the layout but turns invisible and ignores clicks on the
            // first row, while dragging or while the handle is pressed. This keeps every row the
            // same width.
            if (expanded) {
                PlaceIconButton(
                    onClick = { if (index != 0 && !isDragging && !isPressed) onIconClick() },
                    modifier = Modifier
                        .height(44.dp)
                        .padding(end = 8.dp)
                        .alpha(if (index != 0 && !isDragging && !isPressed) 1f else 0f),
                    painter = painterResource(id = R.drawable.taxi_ic_remove),
                    tint = AppColors.secondaryText,
                    alpha = 0.2f
                )
            } else {
                // In collapsed mode a 24dp spacer balances the 24dp start padding of the field.
                Spacer(modifier = Modifier.width(24.dp))
            }
        }
    }
}
