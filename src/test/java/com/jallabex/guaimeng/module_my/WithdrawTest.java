/*
 * Withdrawing gold coins. A guild member with a real name signs the e-sign contract in the
 * browser the app opens, binds a bank card (/my/bindali) with an SMS code, then withdraws with
 * another code: the balance drops and the withdrawal shows in its log (/my/tixian_log).
 */
package com.jallabex.guaimeng.module_my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jallabex.guaimeng.module_my.log.jifen.MoneyDetailActivity;
import com.jallabex.guaimeng.module_my.money.bindali.BindAliActivity;
import com.jallabex.guaimeng.module_my.money.tixian.TiXianActivity;
import com.jallabex.host.TestSupport;
import com.jallabex.lib_base.App;
import com.jallabex.yeban.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Waits for the wallet's withdraw entry to become visible before clicking it, so the click
     * cannot land before the wallet has shown it. The next started screen must be the withdraw
     * form. signBindAndWithdraw calls this twice on the same wallet, once before signing and
     * binding and once after.
     */
    private static Activity openWithdraw(Activity wallet) {
        TestSupport.waitFor(() -> wallet.findViewById(R.id.tv_taking).getVisibility() == View.VISIBLE);
        wallet.findViewById(R.id.tv_taking).performClick();
        Activity tixian = TestSupport.awaitNext();
        assertTrue(tixian instanceof TiXianActivity);
        TestSupport.idle(100); // the form's first binding pass, before anything is typed
        return tixian;
    }

    /** Taps send_code and returns the code the backend sent to the user's phone. */
    private static String sendCode(Activity a, JsonObject u) {
        // The phone number is the key the backend uses to store SMS codes, so it is read from the
        // same user object the wallet was opened with.
        String phone = u.get("user_login").getAsString();
        // The store keeps one code per phone, so a new code shows up only as a change from this
        // earlier value. Without it, the second call in signBindAndWithdraw would return the bind
        // screen's old code at once, before the withdraw code had been sent.
        String before = TestSupport.backend().store().smsCodeFor(phone);
        a.findViewById(R.id.send_code).performClick();
        TestSupport.waitFor(() -> {
            String c = TestSupport.backend().store().smsCodeFor(phone);
            return c != null && !c.equals(before);
        });
        return TestSupport.backend().store().smsCodeFor(phone);
    }

    @Test
    public void signBindAndWithdraw() throws IOException {
        TestSupport.backend();
        // The user starts with a balance of 1000. Withdrawing 100 later leaves the 900 that the
        // test checks.
        JsonObject u = Wallet.user("1000", "0");
        // Each test here sets guild_id "7" on the user before the wallet opens.
        u.addProperty("guild_id", "7");
        Activity wallet = Wallet.open(u);
        Activity tixian = openWithdraw(wallet);

        // Not signed yet: the dialog's 去签约 opens the contract in the browser, where the user signs.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("未签约工猫平台？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Confirming does not open a real browser. The ACTION_VIEW intent is only recorded by the
        // shadow application, and the test reads it from there.
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Fetching the contract URL with a plain stream is what makes the backend record the
        // signature. The stream is read to the end and then closed by try-with-resources before
        // sign_status is checked on the same user object.
        try (InputStream in = new URL(browser.getData().toString()).openStream()) {
            in.readAllBytes();
        }
        // 3 is the value this test reads as signed. The other two tests set it up front, so they
        // get no prompt.
        assertEquals(3, u.get("sign_status").getAsInt());
        // The prompt is dismissed only after signing, so the form under it can be used.
        dialog.findViewById(R.id.tv_cancel).performClick();

        tixian.findViewById(R.id.ll_bind_card).performClick();
        Activity bind = TestSupport.awaitNext();
        assertTrue(bind instanceof BindAliActivity);
        // The saved card's answer fills the form (empty here): it and its binding pass come before anything is typed.
        TestSupport.waitFor(() -> ((BindAliActivity) bind).getViewModel().getCardID().getValue() != null);
        TestSupport.idle(100);
        Wallet.byHint(bind.getWindow().getDecorView(), "请输入持卡人姓名").setText("张三");
        Wallet.byHint(bind.getWindow().getDecorView(), "请输入银行卡号").setText("6222020200001234");
        Wallet.byHint(bind.getWindow().getDecorView(), "请输入银行名称").setText("工商银行");
        Wallet.byHint(bind.getWindow().getDecorView(), "请输入开户行").setText("杭州分行");
        // sendCode runs before setText, so the field gets the code only after the backend has sent
        // it.
        Wallet.byHint(bind.getWindow().getDecorView(), "请输入验证码").setText(sendCode(bind, u));
        bind.findViewById(R.id.btn_ok).performClick();
        // On success the bind screen finishes itself. Only then is the card number checked on the
        // user object.
        TestSupport.waitFor(bind::isFinishing);
        assertEquals("6222020200001234", u.get("bank_card_number").getAsString());

        // Signed now: the screen shows the bound card.
        Activity again = openWithdraw(wallet);
        // The label is the bank name followed by the card's last four digits: 6222020200001234
        // gives 工商银行(1234).
        TestSupport.waitFor(() -> Wallet.text(again, R.id.tv_bind_status).equals("工商银行(1234)"));
        Wallet.byHint(again.getWindow().getDecorView(), "请输入提现金额").setText("100");
        Wallet.byHint(again.getWindow().getDecorView(), "请输入验证码").setText(sendCode(again, u));
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        again.findViewById(R.id.btn_ok).performClick();
        TestSupport.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 1000 - 100 = 900. The backend writes the new balance as a string on the same user
        // object.
        assertEquals("900", u.get("money").getAsString());
        // The form refreshes its balance after submitting, so the new 900 has to appear on screen
        // too.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(again).contains("900"));

        assertTrue(Wallet.clickText(again.getWindow().getDecorView(), "提现记录"));
        Activity log = TestSupport.awaitNext();
        assertTrue(log instanceof MoneyDetailActivity);
        RecyclerView list = log.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // The row string is passed as the assertion message, so a mismatch prints it. The pattern
        // wants the title 提现 (审核中), any middle part, and -100 at the end, with | between the
        // parts.
        assertTrue(Wallet.rows(list).get(0), Wallet.rows(list).get(0).matches("提现 \\(审核中\\)\\|.*\\|-100"));
    }

    @Test
    public void withdrawNeedsTheAgreementAndAValidCode() {
        TestSupport.backend();
        // Balance 50, already signed (3) and with a card set, so the form opens with no signing
        // prompt.
        JsonObject u = Wallet.user("50", "0");
        u.addProperty("guild_id", "7");
        u.addProperty("sign_status", 3);
        u.addProperty("bank_card_number", "6222020200005678");
        Activity tixian = openWithdraw(Wallet.open(u));
        // Waits for the balance to show, because the cap applied below needs it loaded.
        TestSupport.waitFor(() -> TestSupport.visibleTexts(tixian).contains("50"));
        Wallet.byHint(tixian.getWindow().getDecorView(), "请输入提现金额").setText("80");
        // Typing more than the balance is clamped: 80 becomes 50.
        assertEquals("50", Wallet.byHint(tixian.getWindow().getDecorView(), "请输入提现金额").getText().toString());
        tixian.findViewById(R.id.btn_ok).performClick();
        // Checked at once, with no wait, so the agreement check runs before any request is sent.
        assertEquals("请先阅读并同意《共享经济合作伙伴协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) tixian.findViewById(R.id.checkbox)).setChecked(true);
        tixian.findViewById(R.id.btn_ok).performClick();
        // The empty-code check is also immediate.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Wallet.byHint(tixian.getWindow().getDecorView(), "请输入验证码").setText("0000");
        tixian.findViewById(R.id.btn_ok).performClick();
        // "0000" was never sent, so the backend rejects it. That answer is asynchronous, hence the
        // wait.
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the balance at 50.
        assertEquals("50", u.get("money").getAsString());
    }

    @Test
    public void aSignedUserOpensWithoutAPromptAndSeesWhatTheCappedAmountBrings() {
        TestSupport.backend();
        // Signed but with no bank card set, unlike the previous test.
        JsonObject u = Wallet.user("50", "0");
        u.addProperty("guild_id", "7");
        u.addProperty("sign_status", 3);
        Activity tixian = openWithdraw(Wallet.open(u));
        TestSupport.waitFor(() -> TestSupport.visibleTexts(tixian).contains("50"));
        // The absence of the toast below cannot be waited for, so the test idles for a while to
        // let any toast from opening appear first.
        TestSupport.idle(200);
        assertFalse(ShadowToast.showedToast("请输入提现金额"));
        Wallet.byHint(tixian.getWindow().getDecorView(), "请输入提现金额").setText("80");
        assertEquals("50", Wallet.byHint(tixian.getWindow().getDecorView(), "请输入提现金额").getText().toString());
        // The expected text is the capped 50 times the configured rate, joined as a number. For
        // example, a rate of 0.5 gives 实际到账：25.0.
        assertEquals("实际到账：" + (50f * App.Companion.getConfigBean().getWithdraw_rate()), Wallet.text(tixian, R.id.daoz));
    }
}
