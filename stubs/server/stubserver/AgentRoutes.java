// Part of the stand-in backend (see StubServer): the agent programme. A user applies (with a phone
// code) and becomes an agent; users registered with its uid as "puid" are its members (a member who
// is an agent is a first-tier sub-agent, the agents among its members the second tier). Commission
// is the month's member bets (recorded through recordBet) times the rate of the commission level
// reached, plus the bets of the members' own members at a fixed rate; agent withdrawals lower the
// commission balance and are listed. State lives here, in memory.
package stubserver;

import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class AgentRoutes {

    /** Commission levels: members active in the month needed, and the rate (percent) paid. */
    static final int[][] LEVELS = {{0, 10}, {3, 20}, {10, 30}};
    /** The rate (percent) paid on the bets of the members' own members (the second tier). */
    static final int GRAND_PERCENT = 5;

    /** A member's bet: uid, amount, time. */
    static final List<Map<String, Object>> BETS = new CopyOnWriteArrayList<>();
    /** Agent withdrawals: uid, cash, time, status. */
    static final List<Map<String, Object>> WITHDRAWALS = new CopyOnWriteArrayList<>();
    static final Random RANDOM = new Random();

    /** Records a bet (called by the bet routes) so that it counts for its user's agent. */
    public static void recordBet(long uid, double amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("amount", amount);
        m.put("time", System.currentTimeMillis());
        BETS.add(m);
    }

    static long uid(Map<String, Object> u) {
        return ProfileRoutes.uid(u);
    }

    static boolean isAgent(Map<String, Object> u) {
        return u != null && ((Number) u.getOrDefault("proxyStatus", 0)).intValue() == 1;
    }

    /** The users registered with this agent's uid as their "puid". */
    static List<Map<String, Object>> members(long agent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : Users.ALL) {
            Object puid = u.get("puid");
            if (puid != null && !puid.toString().isEmpty() && (long) Double.parseDouble(puid.toString()) == agent) out.add(u);
        }
        return out;
    }

    static YearMonth month(long time) {
        return YearMonth.from(java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()));
    }

    /** The members' bets in a month. */
    static double turnover(long agent, YearMonth month) {
        double sum = 0;
        for (Map<String, Object> m : members(agent)) {
            for (Map<String, Object> b : BETS) {
                if (((Number) b.get("uid")).longValue() == uid(m) && month(((Number) b.get("time")).longValue()).equals(month)) {
                    sum += ((Number) b.get("amount")).doubleValue();
                }
            }
        }
        return sum;
    }

    static int active(long agent, YearMonth month) {
        int n = 0;
        for (Map<String, Object> m : members(agent)) {
            for (Map<String, Object> b : BETS) {
                if (((Number) b.get("uid")).longValue() == uid(m) && month(((Number) b.get("time")).longValue()).equals(month)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    static int percent(int active) {
        int p = 0;
        for (int[] level : LEVELS) if (active >= level[0]) p = level[1];
        return p;
    }

    /** Commission: the members' bets at the level's rate, and their own members' bets at GRAND_PERCENT. */
    static double commission(long agent, YearMonth month) {
        double second = 0;
        for (Map<String, Object> m : members(agent)) second += turnover(uid(m), month);
        return Math.floor(turnover(agent, month) * percent(active(agent, month)) + second * GRAND_PERCENT) / 100.0;
    }

    /** Commission earned in every month so far, less what was withdrawn. */
    static double balance(long agent) {
        double total = 0;
        for (YearMonth m : months(agent)) total += commission(agent, m);
        for (Map<String, Object> w : WITHDRAWALS) {
            if (((Number) w.get("uid")).longValue() == agent) total -= ((Number) w.get("cash")).doubleValue();
        }
        return total;
    }

    /** The months with a report: from the month the agent was approved to now. */
    static List<YearMonth> months(long agent) {
        Map<String, Object> u = Users.byUid(agent);
        YearMonth from = month(((Number) u.getOrDefault("proxyTime", System.currentTimeMillis())).longValue());
        for (Map<String, Object> b : BETS) {
            YearMonth m = month(((Number) b.get("time")).longValue());
            if (m.isBefore(from)) from = m;
        }
        List<YearMonth> out = new ArrayList<>();
        for (YearMonth m = YearMonth.now(); !m.isBefore(from); m = m.minusMonths(1)) out.add(m);
        return out;
    }

    /** A member's paid deposits (WalletRoutes' recharge orders), oldest first. */
    static List<Map<String, Object>> deposits(Map<String, Object> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : WalletRoutes.ORDERS.values()) {
            if (((Number) o.get("uid")).longValue() == uid(m) && ((Number) o.get("status")).intValue() == 1) out.add(o);
        }
        out.sort(java.util.Comparator.comparingLong(o -> ((Number) o.get("gmtCreate")).longValue()));
        return out;
    }

    static boolean in(Map<String, Object> row, YearMonth month) {
        return month(((Number) row.get("gmtCreate")).longValue()).equals(month);
    }

    static Map<String, Object> index(Map<String, Object> me) {
        long agent = uid(me);
        YearMonth now = YearMonth.now();
        int added = 0, below = 0, firstDeposits = 0, depositors = 0;
        for (Map<String, Object> m : members(agent)) {
            if (month(((Number) m.getOrDefault("regTime", System.currentTimeMillis())).longValue()).equals(now)) added++;
            if (isAgent(m)) below++;
            List<Map<String, Object>> paid = deposits(m);
            if (!paid.isEmpty() && in(paid.get(0), now)) firstDeposits++;
            if (paid.stream().anyMatch(o -> in(o, now))) depositors++;
        }
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("proxyId", String.valueOf(agent));
        i.put("uid", agent);
        i.put("proxyUrl", url(agent));
        i.put("addTotalBelow", below);
        i.put("currentMonthFirstRechargeNum", firstDeposits);
        i.put("currentMonthActiveNum", active(agent, now));
        i.put("currentMonthRechargeNum", depositors);
        i.put("currentMonthCommission", commission(agent, now));
        i.put("currentMonthAddUserNum", added);
        i.put("currentMonthProfit", turnover(agent, now));
        i.put("currentMonthCompanyProfit", turnover(agent, now) - commission(agent, now));
        i.put("currentCommissionPercent", percent(active(agent, now)));
        i.put("totalCommission", balance(agent));
        return i;
    }

    /** The app's currency (units of money to one coin of commission), as the config sends it. */
    static double currency() {
        return Double.parseDouble(String.valueOf(StubServer.baseInfo().get("currency")));
    }

    /** The bank card the user chose (WalletRoutes keeps the cards), or null. */
    static Map<String, Object> selected(Map<String, Object> u) {
        for (Map<String, Object> card : WalletRoutes.cards(u)) if (Boolean.TRUE.equals(card.get("check"))) return card;
        return null;
    }

    /** Whether the request's parameter [name] is absent, empty or equal to [value]. */
    static boolean matches(StubServer.Call c, String name, Object value) {
        String p = c.param(name);
        return p == null || p.isEmpty() || value != null && Double.parseDouble(p) == Double.parseDouble(value.toString());
    }

    static List<Map<String, Object>> page(List<Map<String, Object>> list, StubServer.Call c) {
        int size = c.param("pageSize") == null ? 20 : (int) Double.parseDouble(c.param("pageSize"));
        int from = c.param("page") == null ? 0 : Math.min(list.size(), (int) Double.parseDouble(c.param("page")) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static String url(long agent) {
        return StubServer.base() + "/share?puid=" + agent;
    }

    /** Whether the agent was approved within the request's picked days (from the first day's start to the last's end), or none were sent. */
    static boolean approvedIn(Map<String, Object> agent, StubServer.Call c) {
        if (c.param("startTime") == null || c.param("endTime") == null) return true;
        ZoneId zone = ZoneId.systemDefault();
        long from = java.time.Instant.ofEpochMilli(Long.parseLong(c.param("startTime"))).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
        long to = java.time.Instant.ofEpochMilli(Long.parseLong(c.param("endTime"))).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        long approved = ((Number) agent.getOrDefault("proxyTime", 0L)).longValue();
        return approved >= from && approved < to;
    }

    /** A sub-agent's row: its uid, its parent's, its agents and its members. */
    static Map<String, Object> belowRow(Map<String, Object> agent, Map<String, Object> parent) {
        int agents = 0;
        for (Map<String, Object> m : members(uid(agent))) if (isAgent(m)) agents++;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("belowUid", String.valueOf(uid(agent)));
        row.put("parentUid", String.valueOf(uid(parent)));
        row.put("belowNum", String.valueOf(agents));
        row.put("userNum", String.valueOf(members(uid(agent)).size()));
        return row;
    }

    static Object needAgent(Map<String, Object> me, Function<Map<String, Object>, Object> body) {
        return isAgent(me) ? body.apply(me) : StubServer.fail(1, "You are not an agent");
    }

    static void register() {
        Map<String, Function<StubServer.Call, Object>> r = StubServer.ROUTES;
        // Agent applications are open to every signed-in user who is not one yet (1), else closed (0).
        r.put("/proxy-client/proxy/queryProxyStatusForWeb", ProfileRoutes.signedIn((c, me) -> StubServer.ok(isAgent(me) ? 0 : 1)));
        // The agent application's phone code (SMS type 7) follows the app's captcha check, whose result
        // that screen does not forward; it is kept with the other codes (LoginRoutes) and logged.
        Function<StubServer.Call, Object> send = r.get("/order/sms/config/send/vcode");
        r.put("/order/sms/config/send/vcode", c -> {
            if (!"7".equals(c.param("type"))) return send.apply(c);
            String mobile = c.param("mobile");
            if (mobile == null || mobile.isEmpty()) return StubServer.fail(1005, "No phone number");
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            LoginRoutes.CODES.put(mobile, code);
            System.out.println("[stub] verification code (type 7) for " + mobile + ": " + code);
            return StubServer.ok("1");
        });
        r.put("/proxy-client/proxy/apply", ProfileRoutes.signedIn((c, me) -> {
            if (isAgent(me)) return StubServer.fail(1, "You are an agent already");
            String mobile = c.param("mobile");
            String code = c.param("phoneCode");
            if (mobile == null || !mobile.equals(me.get("phone"))) return StubServer.fail(1, "Bind your phone number first");
            if (!LoginRoutes.codeMatches(mobile, code)) return StubServer.fail(1, "Wrong verification code");
            LoginRoutes.CODES.remove(mobile);
            me.put("proxyStatus", 1);
            me.put("proxyTime", System.currentTimeMillis());
            return StubServer.ok(null);
        }));
        r.put("/proxy-client/proxy/queryProxyIndex", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> StubServer.ok(index(a)))));
        r.put("/proxy-client/proxy/queryProxyUrl", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("proxyUrlApp", url(uid(a)));
            m.put("proxyUrlH", url(uid(a)));
            return StubServer.ok(m);
        })));
        r.put("/proxy-client/proxy/queryProxyCommissionConfig", c -> {
            List<Map<String, Object>> levels = new ArrayList<>();
            for (int i = 0; i < LEVELS.length; i++) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("commissionLevel", i + 1);
                l.put("activeNum", LEVELS[i][0]);
                l.put("minProfit", 0); // the levels ask for active members only
                l.put("commissionPercent", LEVELS[i][1]);
                levels.add(l);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", 1);
            m.put("minWithdraw", 100);
            m.put("minExchange", 100);
            // A member counts as active by betting in the month, whatever it deposited; this
            // backend takes no platform fees (base, member bonus, service) from the net income.
            m.put("activeRecharge", 0);
            m.put("baseFeePercent", "0");
            m.put("userBonusPercent", "0");
            m.put("serviceFeePercent", "0");
            m.put("parentFeePercent", String.valueOf(LEVELS[0][1]));
            m.put("grandFeePercent", String.valueOf(GRAND_PERCENT));
            m.put("commissionPercentList", levels);
            return StubServer.ok(m);
        });
        r.put("/proxy-client/proxy/queryCommissionReportMonth", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            List<String> out = new ArrayList<>();
            for (YearMonth m : months(uid(a))) out.add(m.toString());
            return StubServer.ok(out);
        })));
        r.put("/proxy-client/proxy/queryCommissionReport", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            long agent = uid(a);
            String asked = c.param("month");
            YearMonth month = asked == null || asked.isEmpty() ? YearMonth.now() : YearMonth.parse(asked);
            int active = active(agent, month);
            int added = 0, firstDeposits = 0;
            double recharge = 0, withdraw = 0, balance = 0, firstMoney = 0;
            for (Map<String, Object> m : members(agent)) {
                if (month(((Number) m.getOrDefault("regTime", System.currentTimeMillis())).longValue()).equals(month)) added++;
                List<Map<String, Object>> paid = deposits(m);
                for (Map<String, Object> o : paid) if (in(o, month)) recharge += ((Number) o.get("gold")).doubleValue();
                for (Map<String, Object> w : WalletRoutes.WITHDRAWALS.getOrDefault(uid(m), List.of())) {
                    if (in(w, month)) withdraw += ((Number) w.get("goldCoin")).doubleValue();
                }
                balance += ((Number) m.getOrDefault("goldCoin", 0.0)).doubleValue();
                if (!paid.isEmpty() && in(paid.get(0), month)) {
                    firstDeposits++;
                    firstMoney += ((Number) paid.get(0).get("gold")).doubleValue();
                }
            }
            Map<String, Object> rep = new LinkedHashMap<>();
            rep.put("month", month.toString());
            rep.put("activeNum", active);
            rep.put("addUserNum", added);
            rep.put("belowTotalFee", turnover(agent, month));
            rep.put("commissionPercent", percent(active));
            rep.put("commission", commission(agent, month));
            rep.put("netWin", turnover(agent, month));
            rep.put("justifyNetWin", turnover(agent, month));
            rep.put("companyProfit", turnover(agent, month) - commission(agent, month));
            // the members' deposits, withdrawals and balance, and those whose first deposit fell in the month
            rep.put("totalRecharge", recharge);
            rep.put("totalWithdraw", withdraw);
            rep.put("totalBalance", balance);
            rep.put("firstRechargeNum", firstDeposits);
            rep.put("firstRechargeMoney", firstMoney);
            // nothing is taken off the commission here: all of it is paid into the commission balance
            rep.put("actualCommission", commission(agent, month));
            // No platform fees and no account adjustments on this backend (see the commission config).
            rep.put("baseFeePercent", "0");
            rep.put("serviceFeePercent", "0");
            rep.put("bonusFeePercent", "0");
            rep.put("platformFee", 0);
            rep.put("accountAdjustment", 0);
            rep.put("remark", "");
            return StubServer.ok(rep);
        })));
        r.put("/proxy-client/proxy/withdraw", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            double cash;
            try {
                cash = Double.parseDouble(c.param("cash"));
            } catch (RuntimeException e) {
                return StubServer.fail(1, "Enter an amount");
            }
            if (cash <= 0) return StubServer.fail(1, "Enter an amount");
            // The amount comes in the currency, the commission times the config's "currency".
            double commission = cash / currency();
            if (commission > balance(uid(a))) return StubServer.fail(1, "The amount is more than your commission");
            if (selected(a) == null) return StubServer.fail(1, "Bind a bank card first");
            // This backend keeps no separate withdrawal password: the account's password is it.
            if (!String.valueOf(a.get("password")).equals(c.param("cashPassword"))) return StubServer.fail(1, "Wrong withdrawal password");
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("uid", uid(a));
            w.put("cash", commission);
            w.put("amount", cash);
            w.put("cardId", selected(a).get("id"));
            w.put("withdrawType", (int) Double.parseDouble(c.param("withdrawType")));
            w.put("time", System.currentTimeMillis());
            w.put("status", 0);
            WITHDRAWALS.add(w);
            return StubServer.ok(null);
        })));
        // Newest first, of one withdrawal type and (when sent) one status, a page at a time.
        r.put("/proxy-client/proxy/queryWithdrawRecord", ProfileRoutes.signedIn((c, me) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : WITHDRAWALS) {
                if (((Number) w.get("uid")).longValue() == uid(me) && matches(c, "withdrawType", w.get("withdrawType"))
                        && matches(c, "status", w.get("status"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("cardId", w.get("cardId"));
                    m.put("goldCoin", w.get("cash"));
                    m.put("cash", w.get("amount"));
                    m.put("gmtCreate", w.get("time"));
                    m.put("status", w.get("status"));
                    m.put("withdrawType", w.get("withdrawType"));
                    m.put("failReason", "");
                    out.add(0, m);
                }
            }
            return StubServer.ok(page(out, c));
        }));
        // The agent's members, newest first: one member (belowUid) or those registered in the time span.
        r.put("/proxy-client/proxyUser/queryUserList", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members(uid(a))) {
                long reg = ((Number) m.getOrDefault("regTime", 0L)).longValue();
                if (!matches(c, "belowUid", uid(m)) || c.param("startTime") != null
                        && (reg < Long.parseLong(c.param("startTime")) || reg > Long.parseLong(c.param("endTime")))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", String.valueOf(uid(m)));
                row.put("nickname", m.get("nickname"));
                row.put("userLevel", m.getOrDefault("userLevel", 1));
                row.put("gmtCreate", reg);
                out.add(0, row);
            }
            return StubServer.ok(page(out, c));
        })));
        // One member's details: deposits paid and withdrawals made, registration and the link it came by.
        r.put("/proxy-client/proxyUser/queryUserInfo", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            Map<String, Object> m = c.param("belowUid") == null ? null : Users.byUid(Long.parseLong(c.param("belowUid")));
            if (m == null || !members(uid(a)).contains(m)) return StubServer.fail(1, "Not your member");
            int rechargeNum = 0;
            double rechargeAmount = 0;
            for (Map<String, Object> o : WalletRoutes.ORDERS.values()) {
                if (((Number) o.get("uid")).longValue() == uid(m) && ((Number) o.get("status")).intValue() == 1) {
                    rechargeNum++;
                    rechargeAmount += ((Number) o.get("gold")).doubleValue();
                }
            }
            List<Map<String, Object>> withdrawals = WalletRoutes.WITHDRAWALS.getOrDefault(uid(m), List.of());
            double withdrawAmount = 0;
            for (Map<String, Object> w : withdrawals) withdrawAmount += ((Number) w.get("goldCoin")).doubleValue();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("uid", uid(m));
            d.put("nickname", m.get("nickname"));
            d.put("userLevel", m.getOrDefault("userLevel", 1));
            d.put("rechargeNum", rechargeNum);
            d.put("rechargeAmount", String.valueOf(rechargeAmount));
            d.put("withdrawNum", withdrawals.size());
            d.put("withdrawAmount", String.valueOf(withdrawAmount));
            d.put("gmtCreate", m.getOrDefault("regTime", 0L));
            d.put("lastLoginTime", m.getOrDefault("regTime", 0L));
            d.put("proxyUrl", url(uid(a)));
            return StubServer.ok(d);
        })));
        r.put("/proxy-client/proxy/queryUserReportMonth", r.get("/proxy-client/proxy/queryCommissionReportMonth"));
        // Each member's month: deposits paid, withdrawals, balance now, and its bets (the platform's take).
        r.put("/proxy-client/proxyUser/queryUserReport", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            YearMonth month = c.param("month") == null || c.param("month").isEmpty() ? YearMonth.now() : YearMonth.parse(c.param("month"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members(uid(a))) {
                if (!matches(c, "belowUid", uid(m))) continue;
                double recharge = 0, withdraw = 0, bets = 0;
                for (Map<String, Object> o : WalletRoutes.ORDERS.values()) {
                    if (((Number) o.get("uid")).longValue() == uid(m) && ((Number) o.get("status")).intValue() == 1
                            && month(((Number) o.get("gmtCreate")).longValue()).equals(month)) recharge += ((Number) o.get("gold")).doubleValue();
                }
                for (Map<String, Object> w : WalletRoutes.WITHDRAWALS.getOrDefault(uid(m), List.of())) {
                    if (month(((Number) w.get("gmtCreate")).longValue()).equals(month)) withdraw += ((Number) w.get("goldCoin")).doubleValue();
                }
                for (Map<String, Object> b : BETS) {
                    if (((Number) b.get("uid")).longValue() == uid(m) && month(((Number) b.get("time")).longValue()).equals(month)) {
                        bets += ((Number) b.get("amount")).doubleValue();
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", String.valueOf(uid(m)));
                row.put("totalRecharge", recharge);
                row.put("totalWithdraw", withdraw);
                row.put("balance", m.get("goldCoin"));
                row.put("companyProfit", bets);
                out.add(row);
            }
            return StubServer.ok(page(out, c));
        })));
        // Sub-agents: the first tier are the agent's members who are agents themselves, the second
        // the agents among the members of the first tier. oneBelowUid keeps one first-tier agent (in
        // either tier), twoBelowUid the first-tier agent whose own agents the second tier lists (a
        // row of the first tab sends it); startTime and endTime (picked days) keep the agents
        // approved from the first day to the last.
        r.put("/proxy-client/proxyBelow/queryProxyBelowList", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            boolean second = c.param("belowLevel") != null && Double.parseDouble(c.param("belowLevel")) == 2;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> first : members(uid(a))) {
                if (!isAgent(first) || !matches(c, "oneBelowUid", uid(first))) continue;
                if (!second) {
                    if (approvedIn(first, c)) out.add(0, belowRow(first, a));
                    continue;
                }
                if (!matches(c, "twoBelowUid", uid(first))) continue;
                for (Map<String, Object> below : members(uid(first))) {
                    if (isAgent(below) && approvedIn(below, c)) out.add(0, belowRow(below, first));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalNum", out.size());
            m.put("proxyBelowListList", page(out, c));
            return StubServer.ok(m);
        })));
        // A member's deposits (type 1) or withdrawals (type 2), newest first, for its agent (WalletRoutes keeps them).
        r.put("/center-client/sys/user/asset/record/forProxy", ProfileRoutes.signedIn((c, me) -> needAgent(me, a -> {
            Map<String, Object> m = c.param("belowUid") == null || c.param("belowUid").isEmpty() ? null
                    : Users.byUid((long) Double.parseDouble(c.param("belowUid")));
            if (m == null || !members(uid(a)).contains(m)) return StubServer.fail(1, "Not your member");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : WalletRoutes.newestFirst(WalletRoutes.RECORDS.get(uid(m)))) {
                if (matches(c, "type", rec.get("type"))) rows.add(rec);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("centerUserAssetsPlusVOS", WalletRoutes.page(rows, c, 10));
            return StubServer.ok(out);
        })));
        // The card the user chose for withdrawals (WalletRoutes keeps the cards), none before one is bound.
        r.put("/center-client/sys/user/user/bank/selected", ProfileRoutes.signedIn((c, me) -> {
            Map<String, Object> card = selected(me);
            if (card == null) return StubServer.ok(null);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cardId", card.get("id"));
            info.put("bankId", card.get("id"));
            info.put("cardNo", card.get("cardNo"));
            info.put("bankName", card.get("bankName"));
            info.put("trueName", card.get("trueName"));
            info.put("mobile", me.get("phone"));
            info.put("type", card.get("type"));
            info.put("ishaveCashPwd", me.get("password") == null ? 0 : 1);
            info.put("bankCount", WalletRoutes.cards(me).size());
            info.put("isCheck", true);
            return StubServer.ok(info);
        }));
    }

    private AgentRoutes() { }
}
