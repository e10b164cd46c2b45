// Stand-in for the backend's check of Play Store purchases (verify_google_play_purchase), which
// asks Google whether an order was paid; that can't be had here. The orders that Play knows are
// those of play_store.orders in the data file: a purchase whose order, token and product match
// one of them is verified, and the order's membership is then, for its period, the user's whom
// the purchase names (obfuscatedAccountId, the account that the app gave the purchase flow); any
// other purchase is refused.
package mangaserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayOrders {
    private final List<Map<String, Object>> orders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    PlayOrders(Map<String, Object> data) {
        Map<String, Object> playStore = Json.obj(data, "play_store");
        if (playStore != null) {
            for (Object order : Json.list(playStore, "orders")) {
                orders.add((Map<String, Object>) order);
            }
        }
    }

    /** The answer to a purchase (signed_data: the purchase as Play writes it). */
    Map<String, Object> verify(Store store, String signedData, long now) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> purchase = signedData == null ? null : Json.parseObject(signedData);
        Map<String, Object> order = purchase == null ? null : find(purchase);
        Store.User user;
        synchronized (store) {
            user = purchase == null ? null : store.users.get(Json.str(purchase, "obfuscatedAccountId"));
        }
        if (user == null || order == null) {
            answer.put("ok", 0);
            answer.put("verified_orders", new ArrayList<>());
            answer.put("error", order == null ? "unknown_order" : "unknown_account");
            return answer;
        }
        boolean renewing = Json.flag(order, "autoRenewing");
        long validTo = now + Json.num(order, "period_days", 30) * 86400;
        Map<String, Object> membership = new LinkedHashMap<>();
        membership.put("valid_from", now);
        membership.put("valid_to", validTo);
        membership.put("is_auto_renew", renewing ? "google_play_wsj" : "no");
        synchronized (store) {
            user.subscriptions.put(Json.str(order, "membership"), membership);
        }
        Map<String, Object> verified = new LinkedHashMap<>();
        verified.put("orderId", Json.str(order, "orderId"));
        verified.put("productId", Json.str(order, "productId"));
        verified.put("valid_from", now);
        verified.put("valid_to", validTo);
        verified.put("autoRenewing", renewing);
        List<Object> list = new ArrayList<>();
        list.add(verified);
        answer.put("ok", 1);
        answer.put("verified_orders", list);
        return answer;
    }

    private Map<String, Object> find(Map<String, Object> purchase) {
        for (Map<String, Object> order : orders) {
            if (same(order, purchase, "orderId") && same(order, purchase, "purchaseToken") && same(order, purchase, "productId")) {
                return order;
            }
        }
        return null;
    }

    private static boolean same(Map<String, Object> a, Map<String, Object> b, String key) {
        return Json.str(a, key) != null && Json.str(a, key).equals(Json.str(b, key));
    }
}
