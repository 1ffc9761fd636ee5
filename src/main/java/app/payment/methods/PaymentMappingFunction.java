/*
 * A single Function1 whose constructor-chosen variant selects one of many unrelated one-argument
 * bodies. They cover navigation slide transitions chosen by route, mapping card brands and expiry
 * entries into form fields, setting JSON configuration flags, reading State values and rebuilding
 * a WebViewState from a map. The input is cast to whatever type the chosen body needs, so the
 * wrong input type for a variant throws ClassCastException. Bodies with no real result return
 * Unit, and the first two transition bodies may return null.
 */
package app.payment.methods;

import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import accessibility.AccessibilityKeys;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.animation.AnimatedContentTransitionScope;

import cardform.BrandOption;
import com.stripe.android.uicore.elements.IdentifierSpec;
import androidx.compose.runtime.State;

import com.stripe.android.model.CardBrand;

import concurrency.ScopeElement;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import com.stripe.android.uicore.forms.FormFieldEntry;

import jsonconfig.ApiResponse;

import androidx.navigation.NavDestination;

import app.dispatch4.PaymentMethodsState;

import reporting.ErrorReporter;

import screens.ComposeDestinations;
import screens.StringParsers;

import sizing.SizeRegistry;

import text.StringUtils;
import text.StringUtils2;

import app.ride.routes.AppBar;
import utils.ExpiryInput;
import utils.NavDestinations;

import com.google.accompanist.web.WebContent;
import com.google.accompanist.web.WebViewState;

import timber.log.Timber;

// Holds several independent one-argument lambdas; the variant selects which body runs.
public final class PaymentMappingFunction implements Function1 {
   /**
    * Fixed at construction. Values outside 0 to 28 land in the default branch.
    */
   public final int variant;

   public PaymentMappingFunction(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      switch(this.variant) {
      case 0: {
         AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)input;
         // The choice depends on the target entry, that is, the destination navigation is heading
         // to.
         NavDestination destination = ((NavBackStackEntry)scope.getTargetState()).getDestination();
         // Exit transition: slides out with direction 4 when leaving for the web payment or
         // corporate account routes, otherwise returns null.
         return NavDestinations.hasRoute(destination, "webPaymentRoute/{argumentPlaceholder}")
               || NavDestinations.hasRoute(destination, "corporateAccountRoute/{argumentPlaceholder}")
               || NavDestinations.hasRoute(destination, "corporateAccountsRoute/{argumentPlaceholder}") ? ComposeDestinations.slideIntoContainer(scope, 4) : null;
      }
      case 1: {
         AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)input;
         // This one looks at the initial entry, the destination navigation starts from, rather
         // than the target.
         NavDestination destination = ((NavBackStackEntry)scope.getInitialState()).getDestination();
         // Pop enter transition: slides in with direction 5 when coming back from those same three
         // routes, otherwise returns null.
         return NavDestinations.hasRoute(destination, "webPaymentRoute/{argumentPlaceholder}")
               || NavDestinations.hasRoute(destination, "corporateAccountRoute/{argumentPlaceholder}")
               || NavDestinations.hasRoute(destination, "corporateAccountsRoute/{argumentPlaceholder}") ? ComposeDestinations.slideOutOfContainer(scope, 5) : null;
      }
      case 2: {
         AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)input;
         NavDestination destination = ((NavBackStackEntry)scope.getTargetState()).getDestination();
         // Pop exit: back to home or start ride uses direction 3. Every other target uses direction 5.
         return !NavDestinations.hasRoute(destination, "homeRoute") && !NavDestinations.hasRoute(destination, "startRideRoute/{argumentPlaceholder}") ? ComposeDestinations.slideIntoContainer(scope, 5) : ComposeDestinations.slideIntoContainer(scope, 3);
      }
      case 3:
         // Halves the float, so 0.8 becomes 0.4.
         return ((Float)input) * 0.5F;
      case 4:
         // Formats one byte as two lowercase hex digits. A negative byte is printed by its
         // unsigned 8-bit value, so -1 gives "ff" and 10 gives "0a".
         return String.format("%02x", Arrays.copyOf(new Object[]{((Byte)input).byteValue()}, 1));
      case 5:
         return unit;
      case 6:
         return ((PaymentMethodsState)input).getValue();
      case 7: {
         CardBrand brand = (CardBrand)input;
         IdentifierSpec identifier = IdentifierSpec.Companion.getCardBrand();
         // Pairs the card brand form identifier with the brand's code, marked complete.
         return new Pair(identifier, new FormFieldEntry(brand.getCode(), true));
      }
      case 8: {
         CardBrand brand = (CardBrand)input;
         IdentifierSpec identifier = IdentifierSpec.Companion.getPreferredCardBrand();
         String code;
         // Unknown maps to a null value so that no preferred brand code is recorded. Every other
         // brand supplies its code.
         if (brand == CardBrand.Unknown) {
            code = null;
         } else {
            code = brand.getCode();
         }

         return new Pair(identifier, new FormFieldEntry(code, true));
      }
      case 9: {
         FormFieldEntry field = (FormFieldEntry)input;
         IdentifierSpec identifier = IdentifierSpec.Companion.getCardExpMonth();
         // Stays -1 when the value is null or the filtered digits are not exactly four long, and
         // is then written as "-1".
         int month = -1;
         String value = field.getValue();
         if (value != null) {
            String digits = ExpiryInput.digitsOnly(value);
            if (digits.length() == 4) {
               // With the four digits 1225, the first two give month 12, written as "12". A
               // single-digit month is padded to two characters.
               Integer parsed = StringUtils2.toIntOrNull(StringUtils.take(2, digits));
               // A non-numeric pair fails the whole mapping with IllegalArgumentException instead
               // of falling back to -1.
               if (parsed == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               month = parsed;
            }
         }

         // Only the value is replaced; the entry's completeness flag is kept.
         return new Pair(identifier, field.copy(StringUtils.padStart(2, String.valueOf(month)), field.isComplete()));
      }
      case 10: {
         FormFieldEntry field = (FormFieldEntry)input;
         IdentifierSpec identifier = IdentifierSpec.Companion.getCardExpYear();
         int year = -1;
         String value = field.getValue();
         if (value != null) {
            String digits = ExpiryInput.digitsOnly(value);
            if (digits.length() == 4) {
               Integer parsed = StringUtils2.toIntOrNull(StringUtils.takeLast(2, digits));
               if (parsed == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }

               // Two-digit years are read as 20xx: the digits 1299 give 99, stored as "2099". A
               // missing or malformed value gives "-1".
               year = parsed + 2000;
            }
         }

         return new Pair(identifier, field.copy(String.valueOf(year), field.isComplete()));
      }
      case 11:
         ((SemanticsPropertyReceiver)input).set(AccessibilityKeys.flag, unit);
         return unit;
      case 12:
         // Resource ids chosen by card brand.
         return (CardBrand)input == CardBrand.AmericanExpress ? 2132018136 : 2132018139;
      case 13:
         // Cases 13 and 17 have identical bodies, as do 14 and 16, and 21 and 22.
         return AppBar.wrap(StringParsers.parse((String)input));
      case 14:
         return ((State)input).getValue();
      case 15: {
         CardBrand brand = (CardBrand)input;
         // The option is labelled with the brand's display name.
         return new BrandOption(brand.getDisplayName(), false, null, 10);
      }
      case 16:
         return ((State)input).getValue();
      case 17:
         return AppBar.wrap(StringParsers.parse((String)input));
      // Sets only the unknown-key flag. Case 19 sets the same flag and also turns on a "#class"
      // discriminator.
      case 18:
         ((ApiResponse)input).ignoreUnknownKeys = true;
         return unit;
      case 19: {
         ApiResponse config = (ApiResponse)input;
         config.ignoreUnknownKeys = true;
         config.classDiscriminator = "#class";
         config.classDiscriminatorEnabled = true;
         return unit;
      }
      case 20:
         return unit;
      case 21:
         return String.valueOf(((Boolean)input).booleanValue());
      case 22:
         return String.valueOf(((Boolean)input).booleanValue());
      case 23: {
         CoroutineContext.Element element = (CoroutineContext.Element)input;
         // Returns the element only when it is a ScopeElement, and null for any other element.
         return element instanceof ScopeElement ? (ScopeElement)element : null;
      }
      case 24:
         return ComposeDestinations.slideOutOfContainer((AnimatedContentTransitionScope)input, 4);
      case 25:
         return ComposeDestinations.slideIntoContainer((AnimatedContentTransitionScope)input, 5);
      case 26: {
         Timber.Forest reporter = ErrorReporter.instance;
         Object[] args = new Object[0];
         // Throws NullPointerException before logging if the reporter is null.
         reporter.getClass();
         // A debug line whose message the build stripped: only its (empty) arguments are left.
         reporter.d(Arrays.toString(args), args);
         return unit;
      }
      case 27: {
         Map values = (Map)input;
         // Restores title, last loaded URL and saved view bundle from the keys "pagetitle",
         // "lastloaded" and "bundle". A missing key sets null, and a value of the wrong type
         // throws ClassCastException.
         WebViewState state = new WebViewState(WebContent.NavigatorOnly.INSTANCE);
         state.setPageTitle$web_release((String)values.get("pagetitle"));
         state.setLastLoadedUrl$web_release((String)values.get("lastloaded"));
         state.setViewState$web_release((Bundle)values.get("bundle"));
         return state;
      }
      case 28: {
         // Only reads SizeRegistry.sizes, which can trigger that class's static initialisation,
         // and then returns Unit.
         LinkedHashMap sizes = SizeRegistry.sizes;
         return unit;
      }
      // Any variant not listed above, including negative ones and 29 upward, slides in with
      // direction 2.
      default:
         return ComposeDestinations.slideOutOfContainer((AnimatedContentTransitionScope)input, 2);
      }
   }
}
