// Part of the stand-in for the app's own backend (see MangaServer): the account email that the
// log-in screen asks for again, resend_verification_email (LoginActivity's resend dialog, through
// SubmitEmailIntentService type 1). Sends no email; it keeps each request.
package mangaserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountMail {
    private AccountMail() {
    }

    /** ok 1 for an address that an account uses (kept in store.verificationMails), else ok 0 and msg. */
    static Map<String, Object> resendVerification(Store store, Map<String, String> p, long now) {
        Map<String, Object> out = new LinkedHashMap<>();
        String email = p.get("email");
        Store.User user = store.findUser(email);
        if (user == null || user.email == null || !user.email.equalsIgnoreCase(email.trim())) {
            out.put("ok", 0);
            out.put("msg", "No account uses that email address.");
            return out;
        }
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("user_id", user.id);
        mail.put("email", user.email);
        mail.put("time", now);
        synchronized (store) {
            store.verificationMails.add(mail);
        }
        out.put("ok", 1);
        return out;
    }
}
