/*
 * Holds up to five captured values and, on invoke, forwards them to one of seven calls picked by
 * kind: five composable content functions, an Intercom notification builder and a text input row.
 * The same fields hold different types for each kind, so the constructor used must set a kind that
 * matches the objects given, or the casts in invoke throw ClassCastException. Composable kinds
 * read only the composer from the first argument and return Unit.
 */
package app.location.ui;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.graphics.Bitmap;
import app.home.HomeActionRow;
import app.home.LocationContent;
import app.home.SubscriptionUiHelpers;
import app.location.model.LocationRecord;
import app.otp.OtpFieldHost;
import app.payment.CustomerSheetPaymentState;
import app.payment.ui2.SearchRange;
import app.payment2.PaymentSummary;
import app.payment2.PaymentToggle;
import app.payment2.TextInputRow;
import app.text.StringResolver;
import app.vehicle.VehicleCollector;
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import io.intercom.android.sdk.utilities.commons.TimeProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tormevan.rider.data.subscription.Subscription;

// One class shared by several lambdas; kind selects which call invoke makes.
public final class MultiActionLambda implements Function2 {
   public final int kind;
   /**
    * Its type depends on kind, and the same is true of first, third and trailer.
    */
   public final Object second;
   public final Object first;
   public final boolean flag;
   public final Object third;
   public final Object trailer;

   /**
    * Always sets kind 3. The changed value is accepted but not stored.
    */
   public MultiActionLambda(Q0.r_2 modifier, SearchRange range, boolean flag, Function1 onChange, e0.k_2 source, int changed) {
      this.kind = 3;
      this.second = modifier;
      this.first = range;
      this.flag = flag;
      this.third = onChange;
      this.trailer = source;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch(this.kind) {
      case 0: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
         // For kind 0, first must be a LocationRecord, third an OtpFieldHost, trailer a
         // VehicleCollector and second a Q0.r_2.
         LocationContent.recordContent((LocationRecord)this.first, (OtpFieldHost)this.third, (VehicleCollector)this.trailer, this.flag, (Q0.r_2)this.second, composer, E0.c_2.K(513));
         return Unit.INSTANCE;
      }
      case 1: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
         SubscriptionUiHelpers.SubscriptionBanner((StringResolver)this.first, (String)this.third, (Function0)this.trailer, this.flag, (String)this.second, composer, E0.c_2.K(1));
         return Unit.INSTANCE;
      }
      case 2: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
         PaymentSummary.show((Subscription)this.first, this.flag, (Function0)this.third, (String)this.trailer, (StringResolver)this.second, composer, E0.c_2.K(1));
         return Unit.INSTANCE;
      }
      case 3: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
         PaymentToggle.show((Q0.r_2)this.second, (SearchRange)this.first, this.flag, (Function1)this.third, (e0.k_2)this.trailer, composer, E0.c_2.K(1));
         return Unit.INSTANCE;
      }
      case 4:
         // This is the only kind that uses both arguments, as two Bitmaps, and returns the
         // handler's result instead of Unit.
         return IntercomNotificationHandler.c((Context)this.first, (IntercomPushData.ConversationPushData)this.third, (TimeProvider)this.trailer, this.flag, (TaskStackBuilder)this.second, (Bitmap)o, (Bitmap)o1);
      case 5: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
         HomeActionRow.show((CustomerSheetPaymentState)this.first, this.flag, (Q0.o_2)this.third, (Function1)this.trailer, (Function1)this.second, composer, E0.c_2.K(1));
         return Unit.INSTANCE;
      }
      // Every kind other than 0 to 5 lands here, so an unexpected kind value is treated as a text
      // input row. That means first must be a V0.s_2, third and trailer Strings and second a
      // Function1.
      default: {
         androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
         TextInputRow.show(E0.c_2.K(1), composer, (V0.s_2)this.first, (String)this.third, (String)this.trailer, (Function1)this.second, this.flag);
         return Unit.INSTANCE;
      }
      }
   }

   /**
    * Always sets kind 4, the only constructor without a changed value.
    */
   public MultiActionLambda(Context context, IntercomPushData.ConversationPushData pushData, TaskStackBuilder taskStackBuilder, boolean flag, TimeProvider timeProvider) {
      this.kind = 4;
      this.first = context;
      this.third = pushData;
      this.trailer = timeProvider;
      this.flag = flag;
      this.second = taskStackBuilder;
   }

   /**
    * Sets the same fields as the next constructor, but the flag comes fourth here and second
    * there. The changed value is dropped in both.
    */
   public MultiActionLambda(Object first, Object third, Object trailer, boolean flag, Object second, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.third = third;
      this.trailer = trailer;
      this.flag = flag;
      this.second = second;
   }

   public MultiActionLambda(Object first, boolean flag, Object third, Object trailer, Object second, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.flag = flag;
      this.third = third;
      this.trailer = trailer;
      this.second = second;
   }
}
