/*
 * Renders one of two composable bodies, chosen by type, which is set by the constructor used. Type
 * 0 lays out payment-method cards in a horizontal lazy row inside a constraints box. Type 1 draws
 * an add-balance action row with top-up options in a column. The four Object fields are shared
 * slots whose meaning depends on type, so invoke casts them back to match. In type 0 the card
 * width is worked out from the available width and remembered in composition, and the lazy-row
 * body is remembered and rebuilt only when one of its inputs changes.
 */
package app.payment.ui2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import app.ride.routes.ActionRow;
import app.ride.routes.ClickableModifier;
import app.ride.routes.LazyRowLayout;
import callbacks.IndexedAction;
import collections.Lists;
import composable.ComposableLambdas;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import functions.ComposableContent;
import functions.NoArgLambda;
import launchers.ScopedAction;
import layout.Arrangement;
import layout.ArrangementStyle;
import layout.BoxWithConstraintsScope;
import layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import layout.SpacedArrangement;
import lazy.LazyListState;
import localization.LocalStrings;
import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import runtime.EmptyMarker;
import sheet.PaymentSheetState;
import strings.StringProvider;
import translation.Translations;
import androidx.compose.ui.unit.Dp;
import wallet.WalletViewModel;
import app.wallet.TopUpOptionsContent;

public final class PaymentMethodsOrBalanceContent implements ComposableContent {
    public final int count;
    public final boolean isLoading;
    public final Function1 onClick;
    public final int type;
    /**
     * Shared slot: the payment-method list in type 0, the coroutine scope in type 1.
     */
    public final Object items;
    /**
     * The LazyListState in type 0, the WalletViewModel in type 1.
     */
    public final Object state;
    /**
     * The selection in type 0, the top-up options list in type 1.
     */
    public final Object balance;
    /**
     * The PaymentSheetState in type 0, the option callback in type 1.
     */
    public final Object onAction;

    /**
     * Type 0 constructor; count is later handed to each lazy item as its selectedIndex.
     */
    public PaymentMethodsOrBalanceContent(ArrayList items, LazyListState listState, boolean isLoading, int count, com.stripe.android.paymentsheet.model.e_2 selection, PaymentSheetState sheetState, Function1 onClick) {
        this.type = 0;
        this.items = items;
        this.state = listState;
        this.isLoading = isLoading;
        this.count = count;
        this.balance = selection;
        this.onAction = sheetState;
        this.onClick = onClick;
    }

    /**
     * Type 1 constructor; scope and viewModel are the keys of the remembered add-balance action.
     */
    public PaymentMethodsOrBalanceContent(CoroutineScope scope, WalletViewModel viewModel, int count, List options, NoArgLambda onOptionAction, boolean isLoading, Function1 onClick) {
        this.type = 1;
        this.items = scope;
        this.state = viewModel;
        this.count = count;
        this.balance = options;
        this.onAction = onOptionAction;
        this.isLoading = isLoading;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object items = this.items;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        Object onAction = this.onAction;
        Object balance = this.balance;
        // Any type other than 0 takes the balance branch.
        switch (this.type) {
            case 0: {
                BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // If bits 6 are clear the composer is asked whether the scope changed, adding 4
                // (changed) or 2 (same); the body returns early only when the masked word equals
                // 18 and the composer reports skipping.
                if ((((changed & 6) == 0 ? changed | (((ComposerImpl) composer).changed(constraintsScope) ? 4 : 2) : changed) & 0x13) == 18) {
                    ComposerImpl skipComposer = (ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                float maxWidth = ((androidx.compose.foundation.layout.c_2) constraintsScope).c();
                ArrayList paymentMethods = (ArrayList) items;
                int size = paymentMethods.size();
                ComposerImpl c2 = (ComposerImpl) composer;
                // Two nested replace groups wrap the width cache; the two end calls below close
                // them inner first, and starts and ends must stay balanced.
                c2.startReplaceGroup(-709663121);
                c2.startReplaceGroup(1221354851);
                // A plain | rather than || makes both checks run on every pass, so each one
                // records its value even when the first already reports a change.
                boolean sizeChanged = c2.changedFloat(maxWidth) | c2.changedInt(size);
                Object cachedWidth = c2.rememberedValue();
                // Recomputes when width or count changed, or on first composition, when the slot
                // still holds the empty marker.
                if (sizeChanged || cachedWidth == empty) {
                    // Fit every card in the row if possible; otherwise use the smallest width
                    // that leaves a fraction of the next card visible.
                    float availableWidth = maxWidth - PaymentMethodsDimensions.HORIZONTAL_PADDING * 2;
                    // Minimum card width in dp, used both for the fit test and as the first card
                    // in the peek layout.
                    float minCardWidth = 90;
                    float cardCount = size;
                    float gap = PaymentMethodsDimensions.ITEM_SPACING;
                    // An empty list also takes the fit branch, with cardCount 0; float division
                    // then gives Infinity instead of throwing.
                    float totalGaps = (size - 1) * gap;
                    float cardWidth;
                    // Example with availableWidth 300, gap 8 and 3 cards: 270 + 16 = 286 ≤ 300, so
                    // each card is (300 − 16) / 3 ≈ 94.7.
                    if (Float.compare(minCardWidth * cardCount + totalGaps, availableWidth) <= 0) {
                        cardWidth = (availableWidth - totalGaps) / cardCount;
                    } else {
                        // The first fraction seeds bestWidth, and the loop replaces it only with a
                        // strictly smaller candidate, so a tie keeps the earlier fraction.
                        Iterator visibilities = ((Iterable) Lists.listOf(new Float[]{0.3F, 0.4F, 0.5F})).iterator();
                        if (!visibilities.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        float visibility = ((Number) visibilities.next()).floatValue();
                        float remainingWidth = availableWidth - minCardWidth;
                        // The number of further full cards (each with a gap) that fit after one
                        // card and the peek; the int cast truncates toward zero.
                        int columnCount = (int) ((remainingWidth - minCardWidth * visibility) / (minCardWidth + gap));
                        // Solves width × (columnCount + 1 + visibility) + gap × columnCount =
                        // availableWidth. Example: availableWidth 300, gap 8 gives remainingWidth
                        // 210; with 0.3 the count is (210 − 27) / 98 → 1 and the width is 292 /
                        // 2.3 ≈ 127.
                        Dp bestWidth = new Dp((availableWidth - gap * columnCount) / (columnCount + 1 + visibility));
                        while (visibilities.hasNext()) {
                            float nextVisibility = ((Number) visibilities.next()).floatValue();
                            float spacing = PaymentMethodsDimensions.ITEM_SPACING;
                            int nextColumnCount = (int) ((remainingWidth - minCardWidth * nextVisibility) / (minCardWidth + spacing));
                            Dp candidate = new Dp((availableWidth - spacing * nextColumnCount) / (nextColumnCount + 1 + nextVisibility));
                            // Continuing the example, 0.4 gives 292 / 2.4 ≈ 121.7 and 0.5 gives
                            // 292 / 2.5 = 116.8, so 116.8 is kept.
                            if (bestWidth.compareTo(candidate) > 0) {
                                bestWidth = candidate;
                            }
                        }
                        cardWidth = bestWidth.value;
                    }
                    // Stored as a Dp in the slot, so recompositions with the same width and count
                    // reuse it without recalculating.
                    cachedWidth = new Dp(cardWidth);
                    c2.updateRememberedValue(cachedWidth);
                }
                float itemWidth = ((Dp) cachedWidth).value;
                c2.end(false);
                c2.end(false);

                PaddingValues paddingValues = androidx.compose.foundation.layout.a_2.a(PaymentMethodsDimensions.HORIZONTAL_PADDING, 0.0F, 2);
                ArrangementStyle arrangementStyle = Arrangement.DEFAULT;
                SpacedArrangement horizontalArrangement = Arrangement.spacedBy(PaymentMethodsDimensions.ITEM_SPACING);
                Modifier modifier = androidx.compose.ui.platform.a_2.a(ModifierCompanion.INSTANCE, "PaymentMethodsUITestTag");
                c2.startReplaceGroup(844408078);
                // Every value the lazy-row body captures is checked here, again with | so that
                // each check records its slot.
                boolean inputsChanged = c2.changedInstance(paymentMethods) | c2.changedInt(this.count)
                        | c2.changedInstance((com.stripe.android.paymentsheet.model.e_2) balance)
                        | c2.changedFloat(itemWidth) | c2.changedInstance((PaymentSheetState) onAction)
                        | c2.changedBoolean(this.isLoading) | c2.changed(this.onClick);
                Object content = c2.rememberedValue();
                // The body instance is rebuilt only when an input changed, so unchanged
                // recompositions hand lazyRow the same function object.
                if (inputsChanged || content == empty) {
                    com.stripe.android.paymentsheet.model.e_2 selection = (com.stripe.android.paymentsheet.model.e_2) balance;
                    PaymentSheetState sheetState = (PaymentSheetState) onAction;
                    int count = this.count;
                    boolean isLoading = this.isLoading;
                    Function1 onClick = this.onClick;
                    PaymentMethodsLazyItems paymentMethodsLazyItems = new PaymentMethodsLazyItems(paymentMethods, count, selection, itemWidth, sheetState, isLoading, onClick);
                    c2.updateRememberedValue(paymentMethodsLazyItems);
                    content = paymentMethodsLazyItems;
                }
                // The cast is needed because the remembered slot is typed as Object.
                Function1 lazyContent = (Function1) content;
                c2.end(false);
                LazyRowLayout.lazyRow(modifier, (LazyListState) state, paddingValues, horizontalArrangement, null, null, this.isLoading, lazyContent, c2, 24966, 104);
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                // The body returns early only when the masked flags equal 16 and the composer
                // reports skipping.
                if ((((Number) changedArg).intValue() & 0x11) == 16) {
                    ComposerImpl skipComposer = (ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                CompositionLocal stringsLocal = LocalStrings.CURRENT;
                ComposerImpl c2 = (ComposerImpl) composer;
                // The current string provider is read once and used both for the title and for the
                // top-up content below.
                StringProvider strings = (StringProvider) c2.consume(stringsLocal);
                String title = Translations.translate(strings, "wallet.add.balance", c2);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                c2.startReplaceGroup(1849434622);
                Object rowAction = c2.rememberedValue();
                // Remembered with no keys: the action is created on first composition and reused
                // for the life of this group.
                if (rowAction == empty) {
                    rowAction = new IndexedAction(27);
                    c2.updateRememberedValue(rowAction);
                }
                NoArgLambda rowClick = (NoArgLambda) rowAction;
                c2.end(false);
                Modifier clickableModifier = ClickableModifier.clickable(modifierCompanion, null, null, false, null, rowClick, 29);
                c2.startReplaceGroup(-1633490746);
                CoroutineScope scope = (CoroutineScope) items;
                // The action is keyed on both scope and viewModel, checked with | so both checks
                // run; it is rebuilt when either instance changes.
                boolean scopeChanged = c2.changedInstance(scope);
                WalletViewModel viewModel = (WalletViewModel) state;
                boolean inputsChanged = scopeChanged | c2.changed(viewModel);
                Object addAction = c2.rememberedValue();
                if (inputsChanged || addAction == empty) {
                    addAction = new ScopedAction(scope, viewModel, 3);
                    c2.updateRememberedValue(addAction);
                }
                NoArgLambda onAddBalance = (NoArgLambda) addAction;
                c2.end(false);
                List options = (List) balance;
                boolean isLoading = this.isLoading;
                Function1 onClick = this.onClick;
                int count = this.count;
                NoArgLambda onOptionAction = (NoArgLambda) onAction;
                // onAddBalance is the row's own action, clickableModifier carries the remembered
                // click, and the top-up options content is remembered as a composable lambda under
                // a fixed key.
                ActionRow.actionRow(onAddBalance, clickableModifier, title, null, false, null, false, null, null,
                        ComposableLambdas.rememberLambda(-1528676725, new TopUpOptionsContent(strings, count, options, onOptionAction, isLoading, onClick), c2),
                        c2, 805306368, 504);
                return unit;
            }
        }
    }
}
