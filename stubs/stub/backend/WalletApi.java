// Stand-in for the backend's wallet endpoints: recharge orders (never paid), exchange of gold for diamonds, withdrawal, card binding, e-sign contract and the logs.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.backend.Api.EMPTY;
import static stub.backend.Api.Fail;
import static stub.backend.Api.Handler;
import static stub.backend.Api.Reply;
import static stub.backend.Api.array;
import static stub.backend.Store.s;

/**
 * Balances live on the store's users: money (gold coins, withdrawable) and integral (diamonds,
 * bought by recharge). Every change writes a line to the user's money_log or integral_log, which
 * the log endpoints in Api read; exchanges and withdrawals also keep their own lists. A recharge
 * order is recorded as unpaid: payment would be confirmed by the pay service's callback, which
 * never comes here. The e-sign contract is signed by opening the user's sign_url (what the
 * browser does), after which the sign status is 3.
 */
final class WalletApi {
    private WalletApi() {
    }

    static void register(Map<String, Handler> t) {
        // ---- recharge
        t.put("pay/get_can_recharge_list", r -> {
            r.user();
            return r.store.wallet.getAsJsonArray("recharge_goods");
        });
        t.put("pay/get_app_pay_type", r -> {
            r.user();
            return r.store.wallet.getAsJsonArray("pay_types");
        });
        t.put("risk_safe/check_user_pay", r -> {
            JsonObject u = r.user();
            goods(r, "recharge_goods");
            payType(r);
            JsonObject o = new JsonObject();
            // Paying needs a verified real name; without one the app is sent to face verification.
            boolean real = "1".equals(s(u, "is_real"));
            o.addProperty("is_verify_face", real ? 0 : 3);
            o.addProperty("real_name", s(u, "real_name"));
            o.addProperty("card_id", s(u, "card_id"));
            o.addProperty("verify_type", real ? "" : "1");
            o.addProperty("verify_params", real ? "" : "pay-" + s(u, "uid"));
            return o;
        });
        t.put("pay/create_pay_order", r -> {
            JsonObject order = order(r, r.user(), goods(r, "recharge_goods"), payType(r));
            if ("2".equals(r.p("pay_type"))) {
                // The WeChat app-pay fields are built here from fixed values and the local clock,
                // and the sign is only the hashCode of the order number. The WeChat SDK instead
                // checks a signature made with the merchant's key, so the app cannot finish a real
                // payment with these fields.
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wx-stand-in");
                wx.addProperty("partnerid", "1900000000");
                wx.addProperty("prepayid", "wx" + s(order, "order_sn"));
                wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", Integer.toHexString(s(order, "order_sn").hashCode()));
                return wx;
            }
            // An Alipay app order string carries app_id and a sign. This one carries neither, only
            // the order number, amount and subject joined as query parameters.
            return "out_trade_no=" + s(order, "order_sn") + "&total_amount=" + s(order, "money") + "&subject=" + s(order, "integral") + "钻石";
        });
        // The web-bank order carries its own pay type (the app sends 100), not one of the app's pay types.
        t.put("pay/create_wb_order", r -> {
            JsonObject order = order(r, r.user(), goods(r, "recharge_goods"), r.need("pay_type", "请选择充值方式"));
            JsonObject o = new JsonObject();
            o.addProperty("evoke_mode", 1);
            o.addProperty("pay_url", r.store.baseUrl + "files/pay_" + s(order, "order_sn") + ".html");
            return o;
        });

        // ---- balances and bound accounts
        t.put("user/get_user_withdrawal_info", r -> info(r.user()));
        t.put("user/binding_bank_card", r -> {
            JsonObject u = r.user();
            String name = r.need("bank_user_name", "请输入持卡人姓名");
            String number = r.need("bank_card_number", "请输入银行卡号");
            if (!number.matches("\\d{12,19}")) throw new Fail(0, "银行卡号格式错误");
            String bank = r.need("bank_card", "请输入银行名称");
            if (!r.store.checkSms(s(u, "user_login"), r.p("code"))) throw new Fail(0, "验证码错误");
            u.addProperty("bank_user_name", name);
            u.addProperty("bank_card_number", number);
            u.addProperty("bank_card", bank);
            u.addProperty("open_bank", r.p("open_bank"));
            return new Reply(200, "绑定成功", EMPTY);
        });
        t.put("user/binding_zfb", r -> {
            JsonObject u = r.user();
            u.addProperty("alipay_name", r.need("alipay_name", "请输入支付宝姓名"));
            u.addProperty("alipay_account", r.need("alipay_account", "请输入支付宝账号"));
            return new Reply(200, "绑定成功", EMPTY);
        });

        // ---- exchange: gold coins (money) for diamonds (integral)
        t.put("pay/get_can_exchange_list", r -> {
            r.user();
            return r.store.wallet.getAsJsonArray("exchange_goods");
        });
        t.put("user/exchange_check", r -> {
            BigDecimal want = amount(r.p("money"));
            BigDecimal have = dec(s(r.user(), "money"));
            JsonObject o = new JsonObject();
            o.addProperty("money", plain(have));
            o.addProperty("cha_money", plain(want.subtract(have).max(BigDecimal.ZERO)));
            o.addProperty("status", have.compareTo(want) >= 0 ? 1 : 2);
            return o;
        });
        t.put("user/exchange", r -> {
            JsonObject u = r.user();
            JsonObject g = goods(r, "exchange_goods");
            BigDecimal money = amount(r.p("money"));
            if (money.compareTo(dec(s(g, "money"))) != 0) throw new Fail(0, "兑换数量有误");
            if (s(u, "trade_password").isEmpty()) throw new Fail(0, "请先设置交易密码");
            if (!s(u, "trade_password").equals(r.p("trade_password"))) throw new Fail(0, "交易密码错误");
            if (dec(s(u, "money")).compareTo(money) < 0) throw new Fail(0, "金币不足");
            change(u, "money", money.negate(), "兑换钻石");
            change(u, "integral", dec(s(g, "integral")), "金币兑换");
            JsonObject e = new JsonObject();
            e.addProperty("money", plain(money));
            e.addProperty("integral", s(g, "integral"));
            e.addProperty("add_time", now());
            array(u, "exchange_log").add(e);
            return new Reply(200, "兑换成功", EMPTY);
        });
        t.put("user/exchange_log", r -> newestFirst(r, "exchange_log"));

        // ---- withdrawal: e-sign contract first, then a code sent to the user's phone
        t.put("gong_mall/get_sign_status", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("sign_status", (int) Api.num(s(u, "sign_status")).longValue());
            o.addProperty("sign_url", signUrl(r, u));
            return o;
        });
        t.put("yun/get_sign_contract_url", r -> {
            JsonObject u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("url", signUrl(r, u));
            o.addProperty("status", String.valueOf(Api.num(s(u, "sign_status"))));
            o.addProperty("signed_at", s(u, "signed_at"));
            return o;
        });
        t.put("yun/submit_sign", r -> sign(r.user()));
        t.put("gong_mall/sign_contract", r -> {
            JsonObject u = r.store.findUserBy("sign_token", r.need("sign_token", "签约链接无效"));
            if (u == null) throw new Fail(0, "签约链接无效");
            return new Reply(200, "签约成功", sign(u));
        });
        t.put("user/user_withdrawal", r -> {
            JsonObject u = r.user();
            BigDecimal money = amount(r.p("money"));
            if (Api.num(s(u, "sign_status")).intValue() != 3) throw new Fail(0, "请先完成签约");
            if (s(u, "bank_card_number").isEmpty() && s(u, "alipay_account").isEmpty()) throw new Fail(0, "请先绑定银行卡");
            if (dec(s(u, "money")).compareTo(money) < 0) throw new Fail(0, "金币不足");
            if (!r.store.checkSms(s(u, "user_login"), r.p("code"))) throw new Fail(0, "验证码错误");
            BigDecimal rate = dec(s(r.store.config, "withdraw_rate"));
            change(u, "money", money.negate(), "提现");
            JsonObject w = new JsonObject();
            w.addProperty("order_sn", "TX" + System.nanoTime());
            w.addProperty("money", plain(money));
            w.addProperty("general_money", plain(money.multiply(rate)));
            w.addProperty("real_name", s(u, "bank_user_name"));
            w.addProperty("alipay_account", s(u, "bank_card_number").isEmpty() ? s(u, "alipay_account") : s(u, "bank_card_number"));
            w.addProperty("remarke", "");
            w.addProperty("status", 0);
            w.addProperty("add_time", System.currentTimeMillis() / 1000);
            w.addProperty("status_desc", "审核中");
            array(u, "withdrawals").add(w);
            return new Reply(200, "提现申请已提交", info(u));
        });
        t.put("user/get_user_withdrawal_list", r -> newestFirst(r, "withdrawals"));
    }

    private static JsonObject goods(Api.Req r, String key) throws Fail {
        String crid = r.need("crid", "请选择充值金额");
        for (JsonElement e : r.store.wallet.getAsJsonArray(key)) {
            if (s(e.getAsJsonObject(), "crid").equals(crid)) return e.getAsJsonObject();
        }
        throw new Fail(0, "商品不存在");
    }

    private static String payType(Api.Req r) throws Fail {
        for (JsonElement e : r.store.wallet.getAsJsonArray("pay_types")) {
            if (s(e.getAsJsonObject(), "pay_type").equals(r.p("pay_type"))) return r.p("pay_type");
        }
        throw new Fail(0, "请选择充值方式");
    }

    /** An unpaid order on the user; the pay service's callback that would credit the diamonds never comes. */
    private static JsonObject order(Api.Req r, JsonObject u, JsonObject g, String payType) {
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", "CZ" + System.nanoTime());
        o.addProperty("crid", s(g, "crid"));
        o.addProperty("money", s(g, "money"));
        o.addProperty("integral", s(g, "integral"));
        o.addProperty("pay_type", payType);
        o.addProperty("status", "unpaid");
        array(u, "orders").add(o);
        return o;
    }

    private static JsonObject info(JsonObject u) {
        JsonObject o = Api.moneyView(u);
        o.addProperty("is_bingd_alipay", s(u, "alipay_account").isEmpty() ? 0 : 1);
        return o;
    }

    private static String signUrl(Api.Req r, JsonObject u) {
        if (s(u, "sign_token").isEmpty()) u.addProperty("sign_token", "st" + s(u, "uid") + Long.toHexString(System.nanoTime()));
        return r.store.baseUrl + "gong_mall/sign_contract?sign_token=" + s(u, "sign_token");
    }

    private static JsonObject sign(JsonObject u) {
        u.addProperty("sign_status", 3);
        if (s(u, "signed_at").isEmpty()) u.addProperty("signed_at", now());
        JsonObject o = new JsonObject();
        o.addProperty("url", "");
        o.addProperty("status", "3");
        o.addProperty("signed_at", s(u, "signed_at"));
        return o;
    }

    /** Adds delta to the user's balance (money or integral) and writes the line to its log. */
    static void change(JsonObject u, String key, BigDecimal delta, String remarks) {
        u.addProperty(key, plain(dec(s(u, key)).add(delta)));
        JsonArray log = array(u, key + "_log");
        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(log.size() + 1));
        l.addProperty("uid", s(u, "uid"));
        l.addProperty("change_value", (delta.signum() > 0 ? "+" : "") + plain(delta));
        l.addProperty("change_type", delta.signum() > 0 ? "1" : "2");
        l.addProperty("remarks", remarks);
        l.addProperty("add_time", now());
        log.add(l);
    }

    private static Object newestFirst(Api.Req r, String key) throws Fail {
        JsonArray a = array(r.user(), key);
        List<JsonObject> all = new ArrayList<>();
        for (int i = a.size() - 1; i >= 0; i--) all.add(a.get(i).getAsJsonObject());
        return Api.page(all, r.page());
    }

    /** A positive amount from the request, else the answer "请输入正确的金额". */
    private static BigDecimal amount(String v) throws Fail {
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() > 0) return d;
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(0, "请输入正确的金额");
    }

    private static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
