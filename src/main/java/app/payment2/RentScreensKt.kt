package app.payment2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.map.rental.FilteredZoneFlow
import app.map.rental.RentViewModel
import effects.SetNavigationBarColor
import effects.SetStatusBarColor as StatusBarColor
import translation.localizedString
import icons.walletIconRes
import labels.accountText
import labels.linkedCardText
import locals.ResolverLocals.LocalStringResolver as LocalLocalizer
import measure.ContentMeasurePolicy
import com.stripe.android.model.CardBrand
import model.LinkedBankAccount
import model.LinkedCardAccount
import model.PaymentMethodKind
import model.PaymentMethodType
import text.UiText
import toolbar.TopBar
import ui.ListRow
import components.ScrollShadow
import ui.textOf
import ui.textResource

@Composable
fun showSheet(isPickup: Boolean, viewModel: RentViewModel, onDismiss: (Int?) -> Unit) {
    // Starts from an empty list until the flow emits, so a blank query shows only the "all" row.
    val zones by remember(viewModel, isPickup) { FilteredZoneFlow(viewModel.zoneFlow, isPickup, viewModel) }
        .collectAsState(emptyList())
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        // One callback serves both roles, so the caller receives null both when the sheet is
        // closed and when the "all" row is picked.
        locationPicker(isPickup, zones, onDismiss, onDismiss)
    }
    StatusBarColor(Color.Transparent, true)
    SetNavigationBarColor(Color.White, true)
}

@Composable
fun locationPicker(
    isPickup: Boolean,
    zones: List<Pair<Int, String>>,
    onZoneSelected: (Int?) -> Unit,
    onClose: (Int?) -> Unit
) {
    val localizer = LocalLocalizer.current
    Column(modifier = Modifier.statusBarsPadding()) {
        val title = remember(localizer) {
            localizer.get(if (isPickup) "rent.select.location.pickup.title" else "rent.select.location.return.title")
        }
        TopBar(title) { onClose(null) }
        val searchHint = localizedString(localizer, "search")
        // The query survives configuration changes, and the results are recomputed from it and the zones.
        var query by rememberSaveable { mutableStateOf("") }
        val results: List<Pair<Int?, String>> = remember(query, localizer, zones) {
            val trimmedQuery = query.trim()
            // Doubled separators leave empty words. An empty word is a prefix of every variant and
            // adds 10 for each one.
            val queryWords = trimmedQuery.split(" ", ",", "/")
            if (trimmedQuery.isBlank()) {
                // The "all" row has a null id and always comes first, so results are never empty
                // for a blank query.
                listOf(Pair(null, localizer.get("rent.all"))) + zones
            } else {
                // Rank each zone: whole-name matches score highest, then matches of single words
                // (also against the word without its last letter), then name prefixes of query words.
                val scores = zones.associateBy({ it.first }, { 0 }).toMutableMap()
                for ((id, name) in zones) {
                    val nameWords = name.split(" ", ",", "/")
                    // A word longer than two letters also gets a variant without its last letter,
                    // so "Parks" adds "Park". "St" keeps only itself.
                    val variants = ArrayList(nameWords)
                    for (word in nameWords) {
                        if (word.length > 2) {
                            variants.add(word.dropLast(1))
                        }
                    }
                    // Whole-query checks set the score rather than add to it, and the word loop
                    // below runs only when the query is not a substring of the name. For "Central
                    // Station" and query "central", startsWith gives 500 and the prefix bonus adds
                    // 7, giving 507.
                    if (name.equals(trimmedQuery, ignoreCase = true)) {
                        scores[id] = 1000
                    } else if (name.startsWith(trimmedQuery, ignoreCase = true)) {
                        scores[id] = 500
                    } else if (name.contains(trimmedQuery, ignoreCase = true)) {
                        scores[id] = 100
                    } else {
                        for (variant in variants) {
                            for (queryWord in queryWords) {
                                if (variant.equals(queryWord, ignoreCase = true)) {
                                    // An exact word match adds 100 plus the word's length, so
                                    // longer matched words rank higher. Query "park" against name
                                    // word "Parks" scores 10 for the prefix of "Parks" and 104 for
                                    // the equal variant "Park", giving 114.
                                    scores[id] = (scores[id] ?: 0) + 100 + queryWord.length
                                } else if (variant.startsWith(queryWord, ignoreCase = true)) {
                                    scores[id] = (scores[id] ?: 0) + 10
                                } else if (variant.contains(queryWord, ignoreCase = true)) {
                                    scores[id] = (scores[id] ?: 0) + 1
                                }
                            }
                        }
                    }
                    // This bonus also adds on top of the fixed whole-query scores.
                    for (queryWord in queryWords) {
                        if (name.startsWith(queryWord, ignoreCase = true)) {
                            scores[id] = (scores[id] ?: 0) + queryWord.length
                        }
                    }
                }
                // Zones with score 0 are dropped. The sort is stable, so tied zones keep their
                // order from the list. The "all" entry appears only for a blank query.
                zones.filter { (scores[it.first] ?: 0) > 0 }.sortedByDescending { scores[it.first] }
            }
        }
        SearchField(
            Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 4.dp),
            query,
            searchHint,
            { query = it },
            { query = "" }
        )
        // The image is shown only when a non-blank query matches no zone.
        if (results.isNotEmpty()) {
            Box {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .imePadding()
                        .padding(bottom = 8.dp)
                ) {
                    for (zone in results) {
                        ListRow(
                            text = zone.second,
                            onClick = { onZoneSelected(zone.first) },
                            leadingIcon = { Icon(Icons.Outlined.LocationOn, contentDescription = null) }
                        )
                    }
                }
                // The shadow appears only once the list has scrolled away from its top.
                ScrollShadow(scrollState.canScrollBackward)
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(2131230999),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
            }
        }
    }
}

@Composable
fun contentBox(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = ContentMeasurePolicy)
}

fun getBrandIconRes(brand: CardBrand): Int {
    // Icons are chosen by the enum's ordinal, so reordering CardBrand constants changes the icon
    // each brand gets. Any ordinal beyond 8 throws.
    when (brand.ordinal) {
        0 -> return 2131232070
        1 -> return 2131231977
        2 -> return 2131231928
        3 -> return 2131231966
        4 -> return 2131231973
        5 -> return 2131231963
        6 -> return 2131232065
        7 -> return 2131231951
        8 -> return 2131232067
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Returns null for a card without last digits, a missing linked account, or any kind not listed.
 */
fun getMethodLabel(method: PaymentMethodType, isSaved: Boolean): UiText? {
    when (method.type) {
        PaymentMethodKind.Card -> {
            val lastDigits = method.card?.lastDigits
            if (lastDigits != null) {
                // Card digits, the PayPal email and the wallet name all use this one format
                // resource. The email and name may be passed as null.
                return textResource(2132018303, lastDigits)
            }
        }
        PaymentMethodKind.PayPal -> {
            return textResource(2132018303, method.payPal?.email)
        }
        PaymentMethodKind.Wallet -> {
            return textResource(2132018303, method.wallet?.name)
        }
        PaymentMethodKind.LinkedAccount -> {
            val linkedAccount = method.linkedAccount
            // Saved linked accounts get a name-based label, while unsaved ones use accountText.
            if (isSaved) {
                if (linkedAccount != null) {
                    return when (linkedAccount) {
                        is LinkedCardAccount ->
                            linkedCardText(linkedAccount.name, linkedAccount.lastDigits, linkedAccount.brand)
                        is LinkedBankAccount -> {
                            val name = linkedAccount.name
                            if (name != null) {
                                textOf(name)
                            } else {
                                // A bank account with no name shows four bullets followed by its
                                // last digits.
                                textOf("\u2022\u2022\u2022\u2022" + linkedAccount.lastDigits)
                            }
                        }
                    }
                }
            } else if (linkedAccount != null) {
                return accountText(linkedAccount)
            }
        }
        else -> {}
    }
    return null
}

fun getMethodIconRes(method: PaymentMethodType, compact: Boolean = false, darkBackground: Boolean? = null): Int {
    val iconRes: Int? = when (method.type) {
        PaymentMethodKind.Card -> {
            val card = method.card
            if (card != null) {
                // The brand parsed from the name wins over the stored one unless it is unknown.
                val brand = CardBrand.fromCode(card.brandName).takeIf { it != CardBrand.Unknown } ?: card.brand
                // In compact mode darkBackground is ignored.
                if (compact) {
                    getBrandIconRes(brand)
                } else {
                    // All three tables below are keyed by the same ordinal and must stay aligned
                    // with getBrandIconRes.
                    val defaultRes = when (brand.ordinal) {
                        0 -> 2131232008
                        1 -> 2131231999
                        2 -> 2131231984
                        3 -> 2131231993
                        4 -> 2131231996
                        5 -> 2131231990
                        6 -> 2131232002
                        7 -> 2131231987
                        8 -> 2131232005
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val darkRes = when (brand.ordinal) {
                        0 -> 2131232007
                        1 -> 2131231998
                        2 -> 2131231983
                        3 -> 2131231992
                        4 -> 2131231995
                        5 -> 2131231989
                        6 -> 2131232001
                        7 -> 2131231986
                        8 -> 2131232004
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val lightRes = when (brand.ordinal) {
                        0 -> 2131232006
                        1 -> 2131231997
                        2 -> 2131231982
                        3 -> 2131231991
                        4 -> 2131231994
                        5 -> 2131231988
                        6 -> 2131232000
                        7 -> 2131231985
                        8 -> 2131232003
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A null darkBackground means no theme hint and picks the default icon. PayPal
                    // and linked accounts follow the same rule.
                    if (darkBackground != null) {
                        if (darkBackground) darkRes else lightRes
                    } else {
                        defaultRes
                    }
                }
            } else {
                null
            }
        }
        PaymentMethodKind.PayPal -> {
            if (darkBackground == null) 2131232056 else if (darkBackground) 2131232055 else 2131232054
        }
        PaymentMethodKind.Wallet -> {
            walletIconRes(method.wallet?.type)
        }
        PaymentMethodKind.LinkedAccount -> {
            // Compact wins over darkBackground here too.
            if (compact) {
                2131232015
            } else if (darkBackground == null) {
                2131232018
            } else if (darkBackground) {
                2131232017
            } else {
                2131232016
            }
        }
        else -> null
    }
    // A card with no card data, or any other kind, falls back to the same resource as the default
    // icon for ordinal 8.
    return iconRes ?: 2131232005
}
