package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The payments base URL's endpoints (payments.PaymentApi): the rider's saved payment methods (the
 * wallet balance, cards, corporate accounts), the default one for rides, removal, a card's setup
 * through the payment provider, and charges into the wallet (top-up, debt, a missing amount).
 * A card is saved only once the provider has confirmed its setup intent ({@link #confirmSetup});
 * the provider itself can't be reached, so from the app that step fails on the provider's side.
 * A charge to a card that asks for authentication answers requires_action and settles when
 * confirmed.
 */
public final class PaymentEndpoints implements RiderBackend.Endpoints {
    static final String WALLET = "wallet";
    private final RiderBackend backend;
    public final List<Map<String, Object>> cards = new ArrayList<>();
    public String defaultMethodId = WALLET;
    /** The cost of saving a card (charged into the wallet as credit, shown before the card setup). */
    public double saveCardCost = 0.0;
    public final Map<String, Map<String, Object>> setupIntents = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> charges = new LinkedHashMap<>();
    private int nextCard = 1;

    PaymentEndpoints(RiderBackend backend) {
        this.backend = backend;
    }

    /** The payment endpoints that backend serves. */
    public static PaymentEndpoints of(RiderBackend backend) {
        for (RiderBackend.Endpoints area : backend.areas) {
            if (area instanceof PaymentEndpoints) {
                return (PaymentEndpoints) area;
            }
        }
        throw new IllegalStateException("no payment endpoints");
    }

    boolean hasCard() {
        return !cards.isEmpty();
    }

    /** The method rides are paid with, as the wallet shows it. */
    String defaultLabel() {
        Map<String, Object> method = method(defaultMethodId);
        return method == null ? null : (String) method.get("label");
    }

    List<Map<String, Object>> methods() {
        List<Map<String, Object>> all = new ArrayList<>();
        all.add(RiderBackend.map("id", WALLET, "type", "WALLET", "label", "Wallet",
                "balance", backend.balance(), "currency", backend.wallet.get("currency")));
        all.addAll(cards);
        for (Map<String, Object> account : WalletEndpoints.of(backend).corporateAccounts) {
            all.add(RiderBackend.map("id", "corporate_" + account.get("id"), "type", "CORPORATE",
                    "label", account.get("name"), "accountId", account.get("id")));
        }
        return all;
    }

    Map<String, Object> method(String id) {
        for (Map<String, Object> m : methods()) {
            if (m.get("id").equals(id)) {
                return m;
            }
        }
        return null;
    }

    Map<String, Object> methodsBody() {
        return RiderBackend.map("paymentMethods", methods(), "selectedPaymentMethodId", defaultMethodId,
                "addPaymentMethods", List.of("ADD_CARD"), "saveCardCost", saveCardCost,
                "currency", backend.wallet.get("currency"), "isEditable", true);
    }

    /** The provider's confirmation of a setup intent: the card is saved and becomes the default. */
    public Map<String, Object> confirmSetup(String clientSecret, String brand, String last4) {
        Map<String, Object> intent = setupIntents.remove(clientSecret);
        if (intent == null) {
            throw new RiderBackend.Refused(404, "no such setup intent");
        }
        Map<String, Object> card = RiderBackend.map("id", "card_" + nextCard++, "type", "CARD", "brand", brand,
                "last4", last4, "label", brand + " •••• " + last4, "requiresAction", false);
        cards.add(card);
        defaultMethodId = (String) card.get("id");
        backend.wallet.put("balance", RiderBackend.round(backend.balance() - saveCardCost));
        return card;
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (!r.path.startsWith("payment-methods") && !r.path.startsWith("payments")) {
            return RiderBackend.NOT_MINE;
        }
        switch (r.method + " " + r.path) {
            case "GET payment-methods":
                return methodsBody();
            case "POST payment-methods/default": {
                String id = RiderBackend.string(RiderBackend.body(r), "paymentMethodId");
                if (method(id) == null) {
                    throw new RiderBackend.Refused(404, "no such payment method");
                }
                defaultMethodId = id;
                return methodsBody();
            }
            case "POST payment-methods/setup-intent": {
                String secret = "seti_" + UUID.randomUUID().toString().replace("-", "") + "_secret_" + setupIntents.size();
                setupIntents.put(secret, RiderBackend.map("clientSecret", secret, "createdAt", System.currentTimeMillis()));
                return RiderBackend.map("clientSecret", secret, "publishableKey", "pk_test_rider",
                        "saveCardCost", saveCardCost, "currency", backend.wallet.get("currency"));
            }
            case "POST payments/charge":
                return charge(RiderBackend.body(r));
            default:
                break;
        }
        Matcher m;
        if (r.method.equals("DELETE") && (m = Pattern.compile("payment-methods/([\\w-]+)").matcher(r.path)).matches()) {
            String id = m.group(1);
            if (!cards.removeIf(c -> c.get("id").equals(id))) {
                throw new RiderBackend.Refused(id.equals(WALLET) ? 409 : 404,
                        id.equals(WALLET) ? "the wallet can't be removed" : "no such card");
            }
            if (id.equals(defaultMethodId)) {
                defaultMethodId = WALLET;
            }
            return methodsBody();
        }
        if (r.method.equals("POST") && (m = Pattern.compile("payments/(\\w+)/confirm").matcher(r.path)).matches()) {
            Map<String, Object> charge = charges.get(m.group(1));
            if (charge == null) {
                throw new RiderBackend.Refused(404, "no such payment");
            }
            if ("requires_action".equals(charge.get("status"))) {
                settle(charge);
            }
            return charge;
        }
        if (r.method.equals("GET") && (m = Pattern.compile("payments/(\\w+)").matcher(r.path)).matches()) {
            Map<String, Object> charge = charges.get(m.group(1));
            if (charge == null) {
                throw new RiderBackend.Refused(404, "no such payment");
            }
            return charge;
        }
        throw new RiderBackend.Refused(404, "no such endpoint: " + r.method + " " + r.path);
    }

    /** Charges amount (in cents) to a saved card into the wallet. */
    Map<String, Object> charge(Map<String, Object> body) {
        if (!(body.get("amount") instanceof Number) || ((Number) body.get("amount")).longValue() <= 0) {
            throw new RiderBackend.Refused(400, "amount must be above zero");
        }
        long amount = ((Number) body.get("amount")).longValue();
        Object requested = body.get("paymentMethodId");
        String id = requested == null ? defaultMethodId : requested.toString();
        Map<String, Object> method = method(id);
        if (method == null) {
            throw new RiderBackend.Refused(404, "no such payment method");
        }
        if (!"CARD".equals(method.get("type"))) {
            throw new RiderBackend.Refused(422, "the wallet can only be topped up with a card");
        }
        String paymentId = "pi_" + UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> charge = RiderBackend.map("id", paymentId, "amount", amount, "currency", backend.wallet.get("currency"),
                "paymentMethodId", id, "status", "processing", "clientSecret", paymentId + "_secret");
        charges.put(paymentId, charge);
        if (Boolean.TRUE.equals(method.get("requiresAction"))) {
            charge.put("status", "requires_action");
        } else {
            settle(charge);
        }
        return charge;
    }

    private void settle(Map<String, Object> charge) {
        long amount = ((Number) charge.get("amount")).longValue();
        backend.wallet.put("balance", RiderBackend.round(backend.balance() + amount / 100.0));
        charge.put("status", "succeeded");
        charge.put("balance", backend.balance());
    }
}
