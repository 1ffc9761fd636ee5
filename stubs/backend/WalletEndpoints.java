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
 * page, the form of one, create, edit, delete, on the payments base URL), each of which is a payment
 * method too.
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
                boolean amountKnown = backend.wallet.get("autoTopUp") != null || r.param("amount") != null;
                if (Boolean.parseBoolean(r.param("enabled")) && amountKnown && !PaymentEndpoints.of(backend).hasCard()) {
                    throw new RiderBackend.Refused(422, "the automatic top-up needs a saved card");
                }
                backend.setAutoTopUp(r.required("enabled"), r.optionalDouble("amount"), r.optionalDouble("threshold"));
                return walletBody();
            case "POST user/promo-code":
                if (promoNeedsCard && !PaymentEndpoints.of(backend).hasCard()) {
                    throw new RiderBackend.Refused(403, "add a card before redeeming a promo code");
                }
                return RiderBackend.NOT_MINE;
            case "GET user/subscriptions/faq":
                return RiderBackend.map("questions", faq());
            case "GET corporate-accounts":
                return accountsPage(r);
            case "GET corporate-accounts/new":
                return form(null);
            case "POST corporate-accounts":
                return form(saveAccount(null, RiderBackend.body(r)));
            default:
                break;
        }
        Matcher m = Pattern.compile("corporate-accounts/(\\d+)").matcher(r.path);
        if (!m.matches()) {
            return RiderBackend.NOT_MINE;
        }
        Map<String, Object> account = RiderBackend.byId(corporateAccounts, Integer.parseInt(m.group(1)));
        if (account == null) {
            throw new RiderBackend.Refused(404, "no such corporate account");
        }
        switch (r.method) {
            case "GET":
                return form(account);
            case "PUT":
                return form(saveAccount(account, RiderBackend.body(r)));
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

    /** The subscriptions' questions, answered from the plans on offer. */
    List<Map<String, Object>> faq() {
        List<Map<String, Object>> questions = new ArrayList<>();
        StringBuilder plans = new StringBuilder();
        for (Map<String, Object> plan : backend.plans) {
            plans.append(plans.length() == 0 ? "" : "; ").append(plan.get("name")).append(": ").append(plan.get("price"))
                    .append(' ').append(plan.get("currency")).append(" for ").append(plan.get("validDays"))
                    .append(" days with ").append(plan.get("freeMinutes")).append(" free minutes");
        }
        questions.add(RiderBackend.map("question", "Which subscriptions are there?", "answer", plans.toString()));
        questions.add(RiderBackend.map("question", "How do I pay for one?", "answer",
                "With the wallet balance; top up the wallet first when it is short of the price."));
        questions.add(RiderBackend.map("question", "What happens when I cancel?", "answer",
                "Its free minutes no longer count for rides that end after the cancellation."));
        return questions;
    }

    /** The fields of a corporate account's form: key, label, required, minimum length. */
    static final Object[][] FIELDS = {
            {"name", "Company name", true, 2},
            {"email", "Invoice e-mail", true, null},
            {"vatNumber", "VAT number", false, 8},
    };

    /** An account's form with its values (empty for a new one) and its payment method. */
    Map<String, Object> form(Map<String, Object> account) {
        List<Map<String, Object>> fields = new ArrayList<>();
        for (Object[] f : FIELDS) {
            fields.add(RiderBackend.map("key", f[0], "label", f[1], "value", account == null ? null : account.get(f[0]),
                    "required", f[2], "minLength", f[3]));
        }
        Map<String, Object> method = account == null ? null
                : PaymentEndpoints.of(backend).method((String) account.get("paymentMethodId"));
        return RiderBackend.map("id", account == null ? null : account.get("id"), "inputFields", fields,
                "paymentMethod", method == null ? null : RiderBackend.map("id", method.get("id"), "name", method.get("label")));
    }

    Map<String, Object> accountsPage(RiderBackend.Request r) {
        int page = r.param("page") == null ? 0 : r.requiredInt("page");
        int size = r.param("size") == null ? 20 : r.requiredInt("size");
        int from = Math.min(page * size, corporateAccounts.size());
        int to = Math.min(from + size, corporateAccounts.size());
        return RiderBackend.map("accounts", new ArrayList<>(corporateAccounts.subList(from, to)), "page", page,
                "hasMore", to < corporateAccounts.size());
    }

    /**
     * Creates (account null) or edits an account from the form's field values: required fields and
     * minimum lengths hold, the e-mail is valid, the payment method is the wallet or a card.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> saveAccount(Map<String, Object> account, Map<String, Object> body) {
        Map<String, Object> values = body.get("fields") instanceof Map ? (Map<String, Object>) body.get("fields") : Map.of();
        Map<String, Object> saved = new LinkedHashMap<>();
        for (Object[] f : FIELDS) {
            Object value = values.containsKey(f[0]) ? values.get(f[0]) : account == null ? null : account.get(f[0]);
            String text = value == null ? "" : value.toString().trim();
            if (text.isEmpty()) {
                if ((Boolean) f[2]) {
                    throw new RiderBackend.Refused(422, f[1] + " is required");
                }
                saved.put((String) f[0], null);
                continue;
            }
            if (f[3] != null && text.length() < (Integer) f[3]) {
                throw new RiderBackend.Refused(422, f[1] + " needs at least " + f[3] + " characters");
            }
            saved.put((String) f[0], text);
        }
        if (!EMAIL.matcher(saved.get("email").toString()).matches()) {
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
            account = RiderBackend.map("id", nextAccount++);
            account.put("paymentMethodId", PaymentEndpoints.WALLET);
            corporateAccounts.add(account);
        }
        account.putAll(saved);
        if (methodId != null) {
            account.put("paymentMethodId", methodId.toString());
        }
        return account;
    }
}
