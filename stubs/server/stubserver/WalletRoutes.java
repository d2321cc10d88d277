// Part of the stand-in backend (see StubServer): the user's money. The main balance is the user's
// "goldCoin", anchor income its "anchorCoin". Recharge orders (paid when this server's pay page is
// confirmed, which credits the coins), bank cards per user, withdrawals (refused past the balance
// or below the rule's minimum), income-to-coins exchange at the rule's rate, and every balance
// change stored as a transaction with its type and time. Pay channels, receiving accounts, rules
// and some earlier transactions come from money.json.
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class WalletRoutes {

    /** Transaction types, as the records screen's type filter counts them (1 deposit, 2 withdrawal, 3 bet,
     *  4 winnings, 5 gifts, 6 exchange); 7 platform transfers and 8 purchases show under "All". */
    static final int DEPOSIT = 1, WITHDRAWAL = 2, EXCHANGE = 6;

    static Map<String, Object> seed;
    static final AtomicLong IDS = new AtomicLong(1000);
    /** Recharge orders: orderNo, uid, gold, trueRmb, payType, status (0 unpaid, 1 paid), gmtCreate. */
    static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** uid -> bound cards (BankInfo fields). */
    static final Map<Long, List<Map<String, Object>>> CARDS = new ConcurrentHashMap<>();
    /** uid -> withdrawals (Withdraw fields), newest last. */
    static final Map<Long, List<Map<String, Object>>> WITHDRAWALS = new ConcurrentHashMap<>();
    /** uid -> exchanges (ExchangeCoin fields), newest last. */
    static final Map<Long, List<Map<String, Object>>> EXCHANGES = new ConcurrentHashMap<>();
    /** uid -> transactions (asset record fields), newest last. */
    static final Map<Long, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    static void register() {
        try (Reader in = new InputStreamReader(WalletRoutes.class.getResourceAsStream("money.json"), StandardCharsets.UTF_8)) {
            seed = StubServer.GSON.fromJson(in, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/money.json: " + e, e);
        }
        for (Map<String, Object> u : Users.ALL) u.putIfAbsent("anchorCoin", 0.0);
        ((Map<String, Object>) seed.get("anchorCoin")).forEach((phone, coins) -> {
            Map<String, Object> u = Users.find("phone", phone);
            if (u != null) u.put("anchorCoin", coins);
        });
        for (Object o : (List<?>) seed.get("records")) {
            Map<String, Object> r = (Map<String, Object>) o;
            Map<String, Object> u = Users.find("phone", (String) r.get("phone"));
            if (u != null) {
                record(u, GameRoutes.num(r.get("amount")), (int) GameRoutes.num(r.get("type")), (String) r.get("name"),
                        System.currentTimeMillis() - (long) (GameRoutes.num(r.get("daysAgo")) * 86_400_000L));
            }
        }

        StubServer.ROUTES.put("/center-client/sys/user/assets", c -> GameRoutes.signedIn(c, u -> StubServer.ok(gold(u))));
        StubServer.ROUTES.put("/order/pay/config/list", c -> StubServer.ok(seed.get("channels")));
        StubServer.ROUTES.put("/order/pay/config/supportBank", c -> StubServer.ok(seed.get("supportBanks")));
        StubServer.ROUTES.put("/order/pay/config/bankList", c -> StubServer.ok(seed.get("receivingAccounts")));
        StubServer.ROUTES.put("/order/pay/config/order", WalletRoutes::order);
        StubServer.ROUTES.put("/order/pay/config/transferOrder", WalletRoutes::order);
        StubServer.ROUTES.put("/order/pay/config/usdtOrder", WalletRoutes::order);
        StubServer.ROUTES.put("/order/pay/config/cardOrder", WalletRoutes::order);
        StubServer.ROUTES.put("/pay/page", c -> {
            Map<String, Object> o = ORDERS.get(String.valueOf(c.param("orderNo")));
            return StubServer.raw(o == null ? "<html><body>No such order</body></html>"
                    : "<html><body><h1>Pay " + o.get("trueRmb") + "</h1><p>Order " + o.get("orderNo") + " buys "
                    + o.get("gold") + " coins.</p><a href=\"/pay/confirm?orderNo=" + o.get("orderNo")
                    + "\">Pay now</a></body></html>");
        });
        StubServer.ROUTES.put("/pay/confirm", WalletRoutes::confirm);

        StubServer.ROUTES.put("/center-client/sys/user/bankList/Info", c -> GameRoutes.signedIn(c, u -> StubServer.ok(cards(u))));
        StubServer.ROUTES.put("/center-client/sys/user/bank/bind", WalletRoutes::bind);
        StubServer.ROUTES.put("/center-client/sys/user/user/switchBank", c -> GameRoutes.signedIn(c, u -> {
            boolean found = false;
            for (Map<String, Object> card : cards(u)) {
                boolean it = card.get("cardNo").equals(c.param("cardNo"));
                card.put("check", it);
                found |= it;
            }
            return found ? StubServer.ok(null) : StubServer.fail(400, "No such card");
        }));
        StubServer.ROUTES.put("/center-client/user/withdraw/apply", WalletRoutes::withdraw);
        StubServer.ROUTES.put("/center-client/user/withdraw/list", c -> GameRoutes.signedIn(c,
                u -> StubServer.ok(page(newestFirst(WITHDRAWALS.get(GameRoutes.uid(u))), c, 10))));
        StubServer.ROUTES.put("/center-client/user/withdraw/family/list", c -> GameRoutes.signedIn(c, u -> StubServer.ok(List.of())));
        StubServer.ROUTES.put("/promotion-client/user/withdraw/log", c -> GameRoutes.signedIn(c, u -> StubServer.ok(List.of())));
        StubServer.ROUTES.put("/config-client/config-client/base/withdrawRule", c -> {
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("content", "2".equals(c.param("type"))
                    ? "1 income = " + rate() + " coins. Income is exchanged into coins at once."
                    : "Withdraw at least " + minWithdraw() + " coins at a time, up to your balance.");
            return StubServer.ok(rule);
        });
        StubServer.ROUTES.put("/center-client/assets/change/apply", WalletRoutes::exchange);
        StubServer.ROUTES.put("/center-client/assets/change/list", c -> GameRoutes.signedIn(c,
                u -> StubServer.ok(page(newestFirst(EXCHANGES.get(GameRoutes.uid(u))), c, 10))));
        StubServer.ROUTES.put("/center-client/sys/user/asset/record", WalletRoutes::records);
    }

    static double gold(Map<String, Object> u) {
        return GameRoutes.num(u.get("goldCoin"));
    }

    static double rate() {
        return GameRoutes.num(seed.get("exchangeRate"));
    }

    static double minWithdraw() {
        return GameRoutes.num(seed.get("minWithdraw"));
    }

    /** Changes the user's main balance by delta and stores it as a transaction of the type. */
    static void change(Map<String, Object> u, double delta, int type, String name) {
        synchronized (u) {
            u.put("goldCoin", gold(u) + delta);
        }
        recordNow(u, delta, type, name);
    }

    /** Stores a balance change made elsewhere (bets, prizes, purchases, gifts) as a transaction of now
     *  and tells the user the new balance. */
    static void recordNow(Map<String, Object> u, double delta, int type, String name) {
        record(u, delta, type, name, System.currentTimeMillis());
        LotteryRoutes.pushBalance(u);
    }

    static void record(Map<String, Object> u, double delta, int type, String name, long time) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uid", GameRoutes.uid(u));
        r.put("type", type);
        r.put("name", name);
        r.put("isIncrease", delta >= 0 ? 1 : 0);
        r.put("goldCoin", Math.abs(delta));
        r.put("status", 1);
        r.put("statusName", "Done");
        r.put("trn", "T" + IDS.incrementAndGet());
        r.put("gmtCreate", time);
        RECORDS.computeIfAbsent(GameRoutes.uid(u), k -> new CopyOnWriteArrayList<>()).add(r);
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = list == null ? new ArrayList<>() : new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, StubServer.Call c, int size) {
        int page = c.param("page") == null ? 0 : (int) Double.parseDouble(c.param("page"));
        int from = Math.min(list.size(), page * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static Double amount(StubServer.Call c, String name) {
        try {
            return Double.parseDouble(c.param(name).replace(",", ""));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A recharge order. Online channels get a pay page of this server (opened by the app as an
     * address, thirdType 2); bank, USDT and card deposits stay unpaid until the page is confirmed.
     */
    static Object order(StubServer.Call c) {
        return GameRoutes.signedIn(c, u -> {
            Double gold = amount(c, "sectionGold");
            Double rmb = c.param("trueRmb") != null ? amount(c, "trueRmb") : amount(c, "rechargeMoney");
            if (gold == null || gold <= 0) {
                gold = rmb == null ? null : rmb / GameRoutes.num(seed.get("currency"));
            }
            if (gold == null || gold <= 0) return StubServer.fail(400, "Enter an amount");
            Map<String, Object> o = new LinkedHashMap<>();
            String orderNo = "R" + IDS.incrementAndGet();
            o.put("orderNo", orderNo);
            o.put("uid", GameRoutes.uid(u));
            o.put("gold", gold);
            o.put("trueRmb", rmb == null ? 0 : rmb);
            o.put("payType", c.param("payType"));
            o.put("status", 0);
            o.put("gmtCreate", System.currentTimeMillis());
            ORDERS.put(orderNo, o);
            String payUrl = StubServer.base() + "/pay/page?orderNo=" + orderNo;
            System.out.println("[stub] recharge order " + orderNo + " for " + gold + " coins: pay at " + payUrl);
            if (!c.path.endsWith("/order")) return StubServer.envelope(0, "ok", orderNo);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("payUrl", payUrl);
            pay.put("thirdType", 2);
            pay.put("orderNo", orderNo);
            return StubServer.ok(StubServer.GSON.toJson(pay));
        });
    }

    /** The pay page's button: the order is paid once and its coins credited. */
    static Object confirm(StubServer.Call c) {
        Map<String, Object> o = ORDERS.get(String.valueOf(c.param("orderNo")));
        if (o == null) return StubServer.fail(400, "No such order");
        Map<String, Object> u = Users.byUid((Long) o.get("uid"));
        synchronized (o) {
            if ((int) o.get("status") != 0) return StubServer.fail(400, "Order already paid");
            o.put("status", 1);
        }
        change(u, GameRoutes.num(o.get("gold")), DEPOSIT, "Deposit " + o.get("orderNo"));
        return StubServer.raw("<html><body>Paid. " + o.get("gold") + " coins were added.</body></html>");
    }

    static List<Map<String, Object>> cards(Map<String, Object> u) {
        return CARDS.computeIfAbsent(GameRoutes.uid(u), k -> new CopyOnWriteArrayList<>());
    }

    static Object bind(StubServer.Call c) {
        return GameRoutes.signedIn(c, u -> {
            String cardNo = c.param("cardNo");
            if (cardNo == null || !cardNo.matches("\\d{8,19}")) return StubServer.fail(400, "Enter a card number of 8 to 19 digits");
            for (Map<String, Object> card : cards(u)) {
                if (cardNo.equals(card.get("cardNo"))) return StubServer.fail(400, "This card is already bound");
            }
            for (Map<String, Object> card : cards(u)) card.put("check", false);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", IDS.incrementAndGet());
            card.put("type", 1);
            card.put("bankName", c.param("bankName"));
            card.put("cardNo", cardNo);
            card.put("trueName", c.param("trueName"));
            card.put("mobile", c.param("mobile"));
            card.put("check", true);
            card.put("bankCount", (int) GameRoutes.num(seed.get("maxCards"))); // how many cards may be bound
            cards(u).add(card);
            return StubServer.ok("ok");
        });
    }

    /** coinType 1 withdraws coins, 2 anchor income; the amount must lie between the minimum and the balance. */
    static Object withdraw(StubServer.Call c) {
        return GameRoutes.signedIn(c, u -> {
            Double amount = amount(c, "amount");
            boolean income = "2".equals(c.param("coinType"));
            String field = income ? "anchorCoin" : "goldCoin";
            Map<String, Object> card = null;
            for (Map<String, Object> it : cards(u)) if (it.get("cardNo").equals(c.param("cardNo"))) card = it;
            if (card == null) return StubServer.fail(400, "Bind a bank card first");
            if (amount == null || amount < minWithdraw()) return StubServer.fail(400, "The minimum withdrawal is " + minWithdraw());
            synchronized (u) {
                if (amount > GameRoutes.num(u.get(field))) return StubServer.fail(400, "Insufficient balance");
                if (income) u.put(field, GameRoutes.num(u.get(field)) - amount);
            }
            if (!income) change(u, -amount, WITHDRAWAL, "Withdraw to " + card.get("bankName"));
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", IDS.incrementAndGet());
            w.put("type", income ? 2 : 1);
            w.put("status", 0);
            w.put("cardNo", card.get("cardNo"));
            w.put("anchorName", card.get("trueName"));
            w.put("goldCoin", amount);
            w.put("cash", amount * GameRoutes.num(seed.get("currency")));
            w.put("gmtCreate", System.currentTimeMillis());
            WITHDRAWALS.computeIfAbsent(GameRoutes.uid(u), k -> new CopyOnWriteArrayList<>()).add(w);
            return StubServer.ok(StubServer.GSON.toJson(Map.of("balance", GameRoutes.num(u.get(field)))));
        });
    }

    /** Anchor income into coins at the rule's rate. */
    static Object exchange(StubServer.Call c) {
        return GameRoutes.signedIn(c, u -> {
            Double amount = amount(c, "amount");
            if (amount == null || amount <= 0) return StubServer.fail(400, "Enter an amount");
            synchronized (u) {
                if (amount > GameRoutes.num(u.get("anchorCoin"))) return StubServer.fail(400, "Insufficient income");
                u.put("anchorCoin", GameRoutes.num(u.get("anchorCoin")) - amount);
            }
            double coins = amount * rate();
            change(u, coins, EXCHANGE, "Income exchange");
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", IDS.incrementAndGet());
            e.put("anchorCoin", amount.longValue());
            e.put("resultCoin", (long) coins);
            e.put("createTime", System.currentTimeMillis());
            EXCHANGES.computeIfAbsent(GameRoutes.uid(u), k -> new CopyOnWriteArrayList<>()).add(e);
            return StubServer.ok(StubServer.GSON.toJson(Map.of("anchorCoin", u.get("anchorCoin"), "goldCoin", gold(u))));
        });
    }

    /** Transactions of one type (0 all) within the time span (0 today, 1 yesterday, 2 last 7 days, 3 last 30 days), 20 a page. */
    static Object records(StubServer.Call c) {
        return GameRoutes.signedIn(c, u -> {
            int type = c.param("type") == null ? 0 : (int) Double.parseDouble(c.param("type"));
            int timeType = c.param("timeType") == null ? 0 : (int) Double.parseDouble(c.param("timeType"));
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now(zone);
            LocalDate from = timeType == 1 ? today.minusDays(1) : timeType == 2 ? today.minusDays(6)
                    : timeType == 3 ? today.minusDays(29) : today;
            long start = from.atStartOfDay(zone).toInstant().toEpochMilli();
            long end = (timeType == 1 ? today : today.plusDays(1)).atStartOfDay(zone).toInstant().toEpochMilli();
            List<Map<String, Object>> rows = new ArrayList<>();
            double income = 0, spent = 0;
            for (Map<String, Object> r : newestFirst(RECORDS.get(GameRoutes.uid(u)))) {
                long t = ((Number) r.get("gmtCreate")).longValue();
                if (t < start || t >= end || (type != 0 && type != (int) r.get("type"))) continue;
                rows.add(r);
                if ((int) r.get("isIncrease") == 1) income += GameRoutes.num(r.get("goldCoin"));
                else spent += GameRoutes.num(r.get("goldCoin"));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalIncome", income);
            out.put("totalExpenditure", spent);
            out.put("centerUserAssetsPlusVOS", page(rows, c, 20));
            return StubServer.ok(out);
        });
    }

    private WalletRoutes() { }
}
