package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The wallet's endpoints beside RiderBackend's own (user/wallet, promo codes, subscriptions): the
 * wallet as the app shows it (the default payment method, whether a card is saved, whether a promo
 * code needs one), promo codes that need a saved card, and the rider's corporate accounts (list by
 * page, create, edit, delete), each of which is a payment method too.
 */
public final class WalletEndpoints implements RiderBackend.Endpoints {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private final RiderBackend backend;
    public final List<Map<String, Object>> corporateAccounts = new ArrayList<>();
    /** When set, a promo code is redeemed only once a card is saved. */
    public boolean promoNeedsCard;
    private int nextAccount = 1;

    WalletEndpoints(RiderBackend backend) {
        this.backend = backend;
    }

    public static WalletEndpoints of(RiderBackend backend) {
        for (RiderBackend.Endpoints area : backend.areas) {
            if (area instanceof WalletEndpoints) {
                return (WalletEndpoints) area;
            }
        }
        throw new IllegalStateException("no wallet endpoints");
    }

    Map<String, Object> walletBody() {
        PaymentEndpoints payments = PaymentEndpoints.of(backend);
        Map<String, Object> body = new LinkedHashMap<>(backend.wallet);
        body.put("paymentProvider", "STRIPE");
        body.put("paymentMethodLabel", payments.defaultLabel());
        body.put("hasCard", payments.hasCard());
        body.put("cardRequiredForPromo", promoNeedsCard);
        return body;
    }

    @Override
    public Object route(RiderBackend.Request r) {
        if (backend.accountDeleted) {
            return RiderBackend.NOT_MINE;
        }
        switch (r.method + " " + r.path) {
            case "GET user/wallet":
                return walletBody();
            case "POST user/wallet/auto-top-up":
                if (Boolean.parseBoolean(r.param("enabled")) && !PaymentEndpoints.of(backend).hasCard()) {
                    throw new RiderBackend.Refused(422, "the automatic top-up needs a saved card");
                }
                backend.setAutoTopUp(r.required("enabled"), r.optionalDouble("amount"), r.optionalDouble("threshold"));
                return walletBody();
            case "POST user/promo-code":
                if (promoNeedsCard && !PaymentEndpoints.of(backend).hasCard()) {
                    throw new RiderBackend.Refused(403, "add a card before redeeming a promo code");
                }
                return RiderBackend.NOT_MINE;
            case "GET user/corporate-accounts":
                return accountsPage(r);
            case "POST user/corporate-accounts":
                return saveAccount(null, RiderBackend.body(r));
            default:
                break;
        }
        Matcher m = Pattern.compile("user/corporate-accounts/(\\d+)").matcher(r.path);
        if (!m.matches()) {
            return RiderBackend.NOT_MINE;
        }
        Map<String, Object> account = RiderBackend.byId(corporateAccounts, Integer.parseInt(m.group(1)));
        if (account == null) {
            throw new RiderBackend.Refused(404, "no such corporate account");
        }
        switch (r.method) {
            case "GET":
                return account;
            case "PUT":
                return saveAccount(account, RiderBackend.body(r));
            case "DELETE": {
                corporateAccounts.remove(account);
                PaymentEndpoints payments = PaymentEndpoints.of(backend);
                if (("corporate_" + account.get("id")).equals(payments.defaultMethodId)) {
                    payments.defaultMethodId = PaymentEndpoints.WALLET;
                }
                return null;
            }
            default:
                throw new RiderBackend.Refused(405, "method not allowed");
        }
    }

    Map<String, Object> accountsPage(RiderBackend.Request r) {
        int page = r.param("page") == null ? 0 : r.requiredInt("page");
        int size = r.param("size") == null ? 20 : r.requiredInt("size");
        int from = Math.min(page * size, corporateAccounts.size());
        int to = Math.min(from + size, corporateAccounts.size());
        return RiderBackend.map("accounts", new ArrayList<>(corporateAccounts.subList(from, to)), "page", page,
                "hasMore", to < corporateAccounts.size());
    }

    /** Creates (account null) or edits an account; name and a valid e-mail are needed, the payment method must exist. */
    Map<String, Object> saveAccount(Map<String, Object> account, Map<String, Object> body) {
        String name = body.get("name") == null ? null : body.get("name").toString().trim();
        Object email = body.get("email");
        if ((account == null || body.containsKey("name")) && (name == null || name.isEmpty())) {
            throw new RiderBackend.Refused(422, "the company name is required");
        }
        if ((account == null || email != null) && (email == null || !EMAIL.matcher(email.toString()).matches())) {
            throw new RiderBackend.Refused(422, "the e-mail address is not valid");
        }
        Object methodId = body.get("paymentMethodId");
        if (methodId != null) {
            Map<String, Object> method = PaymentEndpoints.of(backend).method(methodId.toString());
            if (method == null || "CORPORATE".equals(method.get("type"))) {
                throw new RiderBackend.Refused(422, "choose a card or the wallet to pay the account with");
            }
        }
        if (account == null) {
            account = RiderBackend.map("id", nextAccount++, "name", name, "email", email, "vatNumber", body.get("vatNumber"),
                    "paymentMethodId", methodId == null ? PaymentEndpoints.WALLET : methodId);
            corporateAccounts.add(account);
            return account;
        }
        if (name != null) {
            account.put("name", name);
        }
        if (email != null) {
            account.put("email", email);
        }
        if (body.containsKey("vatNumber")) {
            account.put("vatNumber", body.get("vatNumber"));
        }
        if (methodId != null) {
            account.put("paymentMethodId", methodId);
        }
        return account;
    }
}
