// Stand-in backend (tests and the start only; not the real server): modules users, phone and dyp2p.
package com.android.ifm.facaishu.server;

import static com.android.ifm.facaishu.server.Dispatcher.err;
import static com.android.ifm.facaishu.server.Dispatcher.ok;
import static com.android.ifm.facaishu.server.Dispatcher.page;
import static com.android.ifm.facaishu.server.Dispatcher.row;
import static com.android.ifm.facaishu.server.Store.dbl;
import static com.android.ifm.facaishu.server.Store.eq;
import static com.android.ifm.facaishu.server.Store.money;
import static com.android.ifm.facaishu.server.Store.pub;

import com.android.ifm.facaishu.server.Dispatcher.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

class Users {
    static final String NO_USER = "用户不存在，请重新登录";

    static void register(Dispatcher d) {
        d.on("phone", "send_code", r -> {
            if (!isPhone(r.get("phone"))) return err("请输入正确的手机号码");
            r.store.newCode(r.get("phone"));
            return ok();
        });
        d.on("phone", "check_new_phone", r -> r.store.userByPhone(r.get("phone")) != null ? ok() : err("该手机号尚未注册"));

        d.on("users", "channel_info", r -> page(r, r.store.table("channels")));
        d.on("users", "reg", Users::reg);
        d.on("users", "login", r -> {
            String name = r.get("loginname").trim();
            Map<String, Object> u = r.store.find("users", "username", name);
            if (u == null) u = r.store.userByPhone(name);
            if (u == null) return err("该用户不存在");
            if (!r.get("password").equalsIgnoreCase(Store.text(u.get("password")))) return err("密码错误");
            if (!r.get("dytype").isEmpty()) u.put("dytype", r.get("dytype"));
            return reply(u);
        });
        d.on("users", "sign_out", r -> ok());
        d.on("users", "token", r -> ok("token", List.of(Map.of("code", 200, "token", UUID.randomUUID().toString()))));
        // The SMS-code check; for an account's phone it is also CodeLoginActivity's login: the account, with the
        // password hash that the app saves for its later logins.
        d.on("users", "login_message", r -> {
            if (!r.store.checkCode(r.get("phone"), r.get("code"))) return err("验证码错误");
            Map<String, Object> u = r.store.userByPhone(r.get("phone"));
            if (u == null) return ok();
            Map<String, Object> m = reply(u);
            m.put("password", u.get("password"));
            return m;
        });
        d.on("users", "send_update_phone", r -> {
            Map<String, Object> u = r.user(), other = r.store.userByPhone(r.get("phone"));
            if (u == null) return err(NO_USER);
            if (!isPhone(r.get("phone"))) return err("请输入正确的手机号码");
            if (other != null && other != u) return err("该手机号已被其他账户使用");
            if (!r.store.checkCode(r.get("phone"), r.get("code"))) return err("验证码错误");
            u.put("phone", r.get("phone"));
            return ok();
        });
        d.on("users", "send_email_verify", r -> {
            if (!r.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err("请输入正确的邮箱地址");
            Map<String, Object> other = r.store.find("users", "email", r.get("email"));
            if (other != null && !eq(other.get("user_id"), r.uid()) && !r.uid().isEmpty()) return err("该邮箱已被其他账户绑定");
            r.store.newCode(r.get("email"));
            return ok();
        });
        d.on("users", "send_verify_email", r -> {
            if (!r.store.checkCode(r.get("email"), r.get("code"))) return err("验证码错误");
            Map<String, Object> u = r.user();
            if (u != null) u.put("email", r.get("email"));
            return ok("email", r.get("email"));
        });
        d.on("users", "update_paypassword_without_oldpassword", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(NO_USER);
            if (!r.get("oldpassword").equalsIgnoreCase(Store.text(u.get("password")))) return err("登录密码错误");
            if (!r.get("paypassword").matches("\\d{6}")) return err("支付密码必须是6位数字");
            u.put("paypassword", Store.md5(r.get("paypassword")));
            return ok();
        });
        // ResetLoginPasswordActivity, after the SMS or e-mail check: the account by phone (loginname), else by user_id.
        d.on("users", "update_password_without_oldpassword", r -> {
            Map<String, Object> u = r.get("loginname").trim().isEmpty() ? r.user() : r.store.userByPhone(r.get("loginname").trim());
            if (u == null) return err("该用户不存在");
            if (r.get("password").trim().isEmpty()) return err("密码不能为空");
            u.put("password", r.get("password").trim());
            return ok();
        });
        d.on("users", "insert_paypassword", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(NO_USER);
            if (Store.text(u.get("paypassword")).isEmpty()) return err("您还未设置支付密码");
            return Store.md5(r.get("oldpaypassword")).equals(u.get("paypassword")) ? ok() : err("支付密码错误");
        });
        d.on("users", "Judge_paypassword", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(NO_USER);
            return Store.text(u.get("paypassword")).isEmpty() ? err("您还未设置支付密码") : ok();
        });
        d.on("users", "update_user_nickname", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(NO_USER);
            if (r.get("nickname").trim().isEmpty()) return err("昵称不能为空");
            u.put("niname", r.get("nickname").trim());
            return ok();
        });
        d.on("users", "update_user_avatar", r -> {
            Map<String, Object> u = r.user();
            byte[] img = r.files.get("avatar");
            if (u == null) return err(NO_USER);
            if (img == null || img.length == 0) return err("请选择头像图片");
            String name = "avatar_" + r.uid() + "_" + System.nanoTime() + ".png";
            r.store.putFile(name, img);
            u.put("avatar_url", r.base + "/files/" + name);
            return ok("avatar_url", u.get("avatar_url"));
        });
        d.on("users", "index", r -> r.user() == null ? err(NO_USER) : ok("list", List.of(pub(r.user())), "total_page", 1));
        d.on("users", "myapprove", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(NO_USER);
            return ok("list", List.of(row("realname", u.get("realname"), "card_id", u.get("card_id"), "sex", u.get("sex"))), "total_page", 1);
        });
        d.on("users", "sign", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(NO_USER);
            if (!r.store.signDays(r.uid()).add(LocalDate.now())) return err("今天已经签到过了");
            long points = ((Number) r.store.setting("sign_points")).longValue();
            u.put("credit_use", (long) dbl(u.get("credit_use")) + points);
            r.store.insert("credit_log", row("user_id", r.uid(), "type_name", "签到", "golds", points, "remark", "每日签到奖励"));
            return ok();
        });
        d.on("users", "sign_check", r -> r.user() == null ? err(NO_USER)
                : ok("status", r.store.signDays(r.uid()).contains(LocalDate.now()) ? "已签到" : "未签到"));
        d.on("users", "get_sign_days", r -> {
            if (r.user() == null) return err(NO_USER);
            TreeSet<LocalDate> days = r.store.signDays(r.uid());
            LocalDate day = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
            int n = 0;
            while (days.contains(day)) { n++; day = day.minusDays(1); }
            return ok("num", String.valueOf(n));
        });
        d.on("users", "add_user_message", r -> {
            if (r.user() == null) return err(NO_USER);
            if (r.get("title").trim().isEmpty() || r.get("message").trim().isEmpty()) return err("标题和内容不能为空");
            r.store.insert("feedback", row("user_id", r.uid(), "title", r.get("title").trim(), "message", r.get("message").trim(), "agent", r.get("agent")));
            return ok();
        });
        d.on("users", "get_bouns_list", r -> page(r, r.store.rows("red_packets", "user_id", r.uid())));
        d.on("users", "cf_feng_invest", r -> page(r, r.store.rows("feng_invest", "nid", r.get("nid"))));
        d.on("users", "cf_feng_recommend", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> u : r.store.rows("users", "inviter_id", r.uid()))
                out.add(row("user_id", u.get("user_id"), "username", u.get("username"), "niname", u.get("niname"), "addtime", u.get("addtime")));
            return page(r, out);
        });
        d.on("users", "cf_get_tz", r -> {
            if (r.user() == null) return err(NO_USER);
            List<Map<String, Object>> invited = r.store.rows("users", "inviter_id", r.uid());
            int invest = 0;
            for (Map<String, Object> u : invited) if (!r.store.rows("tenders", "user_id", u.get("user_id")).isEmpty()) invest++;
            double bonus = 0;
            for (Map<String, Object> b : r.store.rows("bonus_log", "user_id", r.uid())) bonus += dbl(b.get("amount"));
            return ok("list", List.of(row("account", bonus, "invit", invited.size(), "reg", invited.size(), "invest", invest)), "total_page", 1);
        });

        d.on("users", "friend_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : r.store.rows("friends", "user_id", r.uid())) {
                Map<String, Object> u = r.store.user(Store.text(f.get("friends_id")));
                if (u != null) out.add(friend(u, 1));
            }
            return page(r, out);
        });
        d.on("users", "select_friend", r -> {
            if (r.get("phone").trim().isEmpty()) return err("请输入手机号码");
            Map<String, Object> u = r.store.userByPhone(r.get("phone").trim());
            if (u == null) return err("该用户不存在");
            return ok("list", List.of(friend(u, isFriend(r, u.get("user_id")) ? 1 : 0)), "total_page", 1);
        });
        d.on("users", "send_friends_request", r -> {
            Map<String, Object> to = r.store.user(r.get("friends_id"));
            if (r.user() == null) return err(NO_USER);
            if (to == null) return err("该用户不存在");
            if (eq(r.uid(), to.get("user_id"))) return err("不能添加自己为好友");
            if (isFriend(r, to.get("user_id"))) return err("你们已经是好友了");
            for (Map<String, Object> q : r.store.rows("friend_requests", "user_id", r.uid()))
                if (eq(q.get("friends_id"), to.get("user_id")) && eq(q.get("status"), 0)) return err("已发送过好友请求，请等待对方验证");
            r.store.insert("friend_requests", row("user_id", r.uid(), "friends_id", to.get("user_id"), "status", 0L));
            return ok();
        });
        d.on("users", "new_friend_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : r.store.rows("friend_requests", "friends_id", r.uid())) {
                Map<String, Object> from = r.store.user(Store.text(q.get("user_id")));
                if (from == null) continue;
                long status = (long) dbl(q.get("status"));
                Map<String, Object> f = friend(from, (int) status);
                f.put("status_type", status == 1 ? "已同意" : status == 2 ? "已拒绝" : "待验证");
                out.add(f);
            }
            return page(r, out);
        });
        d.on("users", "agree_with_friends", r -> answerRequest(r, 1));
        d.on("users", "refuse_with_friends", r -> answerRequest(r, 2));

        d.on("dyp2p", "get_users", r -> {
            Map<String, Object> u = r.user();
            if (u == null) return err(NO_USER);
            int packets = 0, unread = 0;
            for (Map<String, Object> p : r.store.rows("red_packets", "user_id", r.uid())) if (eq(p.get("status"), "未使用")) packets++;
            for (Map<String, Object> m : r.store.rows("messages", "user_id", r.uid())) if (eq(m.get("status"), 0)) unread++;
            double jackpot = 0, balance = dbl(u.get("balance"));
            for (Map<String, Object> b : r.store.rows("bonus_log", "user_id", r.uid())) if (eq(b.get("status"), 0)) jackpot += dbl(b.get("amount"));
            Map<String, Object> acc = row("_total", money(balance + dbl(u.get("frost")) + dbl(u.get("await"))), "_balance", money(balance),
                    "count", String.valueOf(packets), "jackpot", money(jackpot), "huifu", u.get("huifu"),
                    "recover_yes_profit", money(dbl(u.get("recover_yes_interest"))), "recover_yes_interest", money(dbl(u.get("recover_yes_interest"))),
                    "credit_use", Store.text(u.get("credit_use")), "credit_grade", u.get("credit_grade"), "status", String.valueOf(unread),
                    "con_kefu_qq", r.store.setting("con_kefu_qq"), "fileurl", r.store.setting("level_icon"));
            return ok("user_result", pub(u), "account_result", acc);
        });
    }

    private static Map<String, Object> reg(Req r) {
        String phone = r.get("phone"), invite = r.get("invite_userid").trim();
        if (!isPhone(phone)) return err("请输入正确的手机号码");
        if (r.store.userByPhone(phone) != null) return err("该手机号已注册，请直接登录");
        if (!r.store.checkCode(phone, r.get("phone_code"))) return err("短信验证码错误");
        if (r.get("password").trim().length() < 6) return err("密码长度不能少于6位");
        Map<String, Object> inviter = null;
        if (!invite.isEmpty() && !invite.equals("000000")) {
            inviter = r.store.user(invite) != null ? r.store.user(invite) : r.store.userByPhone(invite);
            if (inviter == null) return err("邀请码不存在");
        }
        Map<String, Object> u = r.store.addUser(phone, Store.md5(r.get("password")));
        u.put("inviter_id", inviter == null ? "" : inviter.get("user_id"));
        u.put("channel_name", r.get("channel_name"));
        return reply(u);
    }

    private static Map<String, Object> answerRequest(Req r, long status) {
        if (r.user() == null) return err(NO_USER);
        for (Map<String, Object> q : r.store.rows("friend_requests", "user_id", r.get("friends_id"))) {
            if (!eq(q.get("friends_id"), r.uid()) || !eq(q.get("status"), 0)) continue;
            q.put("status", status);
            if (status == 1 && !isFriend(r, r.get("friends_id"))) {
                r.store.insert("friends", row("user_id", r.uid(), "friends_id", r.get("friends_id")));
                r.store.insert("friends", row("user_id", r.get("friends_id"), "friends_id", r.uid()));
            }
            return ok();
        }
        return err("好友请求不存在");
    }

    private static boolean isFriend(Req r, Object otherId) {
        for (Map<String, Object> f : r.store.rows("friends", "user_id", r.uid())) if (eq(f.get("friends_id"), otherId)) return true;
        return false;
    }

    private static Map<String, Object> friend(Map<String, Object> u, int status) {
        return row("user_id", u.get("user_id"), "friends_id", u.get("user_id"), "username", u.get("username"),
                "friends_name", u.get("username"), "niname", u.get("niname"), "avatar_url", u.get("avatar_url"), "status", status);
    }

    /** The user's fields next to result, as LoginResponse reads them. */
    private static Map<String, Object> reply(Map<String, Object> u) {
        Map<String, Object> m = ok();
        m.putAll(pub(u));
        return m;
    }

    static boolean isPhone(String s) { return s.matches("1\\d{10}"); }
}
