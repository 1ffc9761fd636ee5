// Replacement for the rider backend's localization table (the server can't be had): part of RiderBackend.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET localization: the app's texts by key, as {"key", "value"} rows, which the app stores in its
 * database's Localization table. Only English is kept; {@link #texts} can be read and changed while it runs.
 */
final class LocalizationEndpoints implements RiderBackend.Endpoints {
    final Map<String, String> texts = new LinkedHashMap<>();

    LocalizationEndpoints() {
        String[] rows = {
                "wallet.title", "Wallet",
                "wallet.balance.info", "Your balance pays for your rides.",
                "rental.wallet.balance.info", "Your balance pays for your rentals.",
                "taxi.wallet.balance.info", "Your balance pays for your taxi rides.",
                "wallet.pay.debt", "Pay debt",
                "wallet.add.balance", "Add balance",
                "wallet.manage.cards", "Manage cards",
                "wallet.open.promo", "Promo code",
                "wallet.topup.title", "Top up",
                "wallet.auto.topup.title", "Automatic top-up",
                "wallet.auto.topup.info", "When your balance runs low, %1$s %2$s is added from your card.",
                "report.damage.title", "Report damage",
                "report.damage.select.issue", "What is wrong?",
                "report.damage.describe.issue", "Describe the issue",
                "report.damage.add.photo", "Add photo",
                "optional", "Optional",
                "confirmation.button", "Confirm",
                "taxi.your.route", "Your route",
                "taxi.choose.destination.pick.up.location", "Pick-up location",
                "taxi.choose.destination.destination", "Destination",
                "taxi.add.stop", "Add stop",
                "taxi.edit.route", "Edit route",
                "taxi.clear.route", "Clear route",
                "vehicle.pricing.info.title", "Pricing",
                "vehicle.pricing.subscription.applied", "Subscription applied",
                "vehicle.pricing.subscription.available", "Save with a subscription",
                "rental.multiple.booking.max.count.reached.title", "Booking limit reached",
                "rental.multiple.booking.max.count.reached.message", "You already have as many bookings as you can hold.",
                "alert.ok", "OK",
                "menu.ride.history", "Ride history",
                "menu.fleet", "Fleets",
                "wallet.payment.method", "Payment methods",
                "subscription.title", "Subscriptions",
                "corporate.accounts", "Corporate accounts",
        };
        for (int i = 0; i < rows.length; i += 2) {
            texts.put(rows[i], rows[i + 1]);
        }
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (!r.method.equals("GET") || !r.path.equals("localization")) {
            return RiderBackend.NOT_MINE;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        texts.forEach((key, value) -> rows.add(RiderBackend.map("key", key, "value", value)));
        return rows;
    }
}
