/*
 * Builds navigation requests for the wallet route. walletDestination serializes WalletArgs to JSON
 * with a Moshi adapter, applies the same "%" and "+" pairs and UTF-8 URL encoding as the selection
 * route, and pairs the result with the given options. defaultWalletDestination builds its options
 * first and delegates.
 */
package app.home;

import java.net.URLEncoder;

import navigation.RideEndRequest;

import tormevan.app.ui.screens.wallet.WalletArgs;

public abstract class WalletNavigation {
   public static final int VERSION = 0;

   public static final RideEndRequest walletDestination(WalletArgs args, androidx.navigation.NavOptions options) {
      try {
         com.squareup.moshi.Moshi.Builder builder = Cd.MoshiCalls.A_2(0);
         String route = oi.v_2.q("walletRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
               URLEncoder.encode(oi.v_2.q(oi.v_2.q(Cd.MoshiCalls.D_2(builder).adapter(WalletArgs.class).toJson(args), "%", "%25", false),
               "+", "%2B", false), "utf-8"), false);
         return new RideEndRequest(route, options, null);
      } catch (Throwable thrown) {
         // Checked exceptions such as UnsupportedEncodingException pass through unchanged.
         throw rethrowUnchecked(thrown);
      }
   }

   public static RideEndRequest defaultWalletDestination(WalletArgs args) {
      l4.C_2 optionsBuilder = new l4.C_2();
      optionsBuilder.a = true;
      optionsBuilder.b = false;
      optionsBuilder.b(-1, false, false);
      return walletDestination(args, optionsBuilder.a());
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
