package com.calberel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import app.base.ui.LoadingSubscriber;
import app.captcha.request.Md5Utils;
import app.core.AppState;

import com.app.lg4e.model.LoginDataRepository;
import com.google.gson.JsonObject;

import common.app.lg4e.entity.Account;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test accounts: registered with the backend stand-in as the register screen does, signed in through the app's own login. */
public final class Accounts {

    public static final String PASSWORD = "a123456";
    public static final String PAY_PASSWORD = "135790";

    private Accounts() {
    }

    /** Registers {@code mobile} (SMS code, then register) unless it is registered, and signs it in; returns the app's current account. */
    public static Account signIn(String mobile) {
        if (StandInApp.server.store().first("users", "mobile", mobile) == null) {
            post("user/verify/GetMobileVerify", "mobile", mobile, "is_new", "1");
            String code = backend.Store.str(StandInApp.server.store().first("codes", "account", mobile), "code");
            post("user/register/RegisterApp", "mobile", mobile, "username", mobile, "verify", code,
                    "passwd_one", Md5Utils.encode(PASSWORD));
        }
        LoginDataRepository.getInstance().login(mobile, PASSWORD, "", "", "", new LoadingSubscriber<Account>() {
            @Override
            public void onData(Account account) {
            }
        });
        Steps.until(() -> AppState.getInstance().getAccount() != null && mobile.equals(AppState.getInstance().getAccount().account), 10000);
        return AppState.getInstance().getAccount();
    }

    /** A form POST to the stand-in, as any client sends it; the reply must be a success. */
    static String post(String path, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(StandInApp.server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!reply.contains("\"status\":1")) throw new AssertionError(path + ": " + reply);
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the pay password into the app's password dialog and confirms it. */
    static void typePayPassword(String password) {
        Dialog dialog = Steps.dialogHolding(R.id.input_text);
        ((EditText) dialog.findViewById(R.id.input_text)).setText(password);
        Steps.tap(dialog.findViewById(R.id.yes));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in user's test setup: a pay password and a wallet topped up, with its entry, as the back office would. */
    static void fund(String wallet, String amount) {
        JsonObject user = StandInApp.server.store().first("users", "mobile", AppState.getInstance().getAccount().account);
        user.addProperty("pay_password", Md5Utils.encode(PAY_PASSWORD));
        user.getAsJsonObject("wallet").addProperty(wallet, amount);
        JsonObject entry = new JsonObject();
        entry.add("user_id", user.get("id"));
        entry.add("username", user.get("username"));
        entry.addProperty("wallet_type", wallet);
        entry.addProperty("type", "recharge");
        entry.addProperty("number", amount);
        entry.addProperty("remain", amount);
        entry.addProperty("remark", "后台充值");
        StandInApp.server.store().add("money", entry);
    }
}
