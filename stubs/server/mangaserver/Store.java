// Stand-in for the catalogue, account and entitlement store of the app's own backend (that
// backend can't be had here). Loads its data file (series, manga, users, store rows, banners,
// announcement) and answers from it: the manga and series JSON the app keeps in its `manga` and
// `series` tables, who may read which pages, sessions, bookmarks, new accounts and feedback (these
// last kept in memory only). Dates in the data file are epoch seconds under their column name, or
// days from the server's start under the name with "_days" added.
package mangaserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {
    /** The membership series: its issues are read with a membership, "sj" (the app's) or "vm". */
    static final String MEMBERSHIP_SERIES = "122";

    static final class User {
        String id;
        String login;
        String email;
        String salt;
        String hash;
        String birthDate;
        String consents;
        long created;
        final Set<String> entitlements = new LinkedHashSet<>();
        /** "sj" (chapters and the membership series) and "vm" (the membership series) to {valid_from, valid_to, is_auto_renew}. */
        final Map<String, Map<String, Object>> subscriptions = new LinkedHashMap<>();
        /** manga id to {manga_id, pagenum, mark_time}. */
        final Map<String, Map<String, Object>> bookmarks = new LinkedHashMap<>();
    }

    final long startTime;
    final Map<String, Object> config;
    final Map<String, Map<String, Object>> series = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> manga = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /** session id to user id. */
    final Map<String, String> sessions = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> passwordResets = new ArrayList<>();
    final List<Map<String, Object>> verificationMails = new ArrayList<>();
    final Map<String, Object> data;
    private final Map<String, Long> volumeSizes = new HashMap<>();
    private int nextUserNumber = 1;

    Store(Map<String, Object> data, long startTime) {
        this.data = data;
        this.startTime = startTime;
        Map<String, Object> cfg = Json.obj(data, "config");
        this.config = cfg == null ? new LinkedHashMap<>() : cfg;
        for (Object o : Json.list(data, "series")) {
            @SuppressWarnings("unchecked") Map<String, Object> s = (Map<String, Object>) o;
            series.put(Json.str(s, "id"), s);
        }
        for (Object o : Json.list(data, "manga")) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            manga.put(Json.str(m, "id"), m);
        }
        for (Object o : Json.list(data, "users")) {
            @SuppressWarnings("unchecked") Map<String, Object> u = (Map<String, Object>) o;
            User user = new User();
            user.id = Json.str(u, "user_id");
            user.login = Json.str(u, "login");
            user.email = Json.str(u, "email");
            user.salt = Json.str(u, "pass_salt");
            user.hash = Json.str(u, "pass_hash");
            user.birthDate = Json.str(u, "birth_date");
            user.created = startTime;
            for (Object e : Json.list(u, "entitlements")) {
                user.entitlements.add(String.valueOf(e));
            }
            Map<String, Object> subs = Json.obj(u, "subscriptions");
            if (subs != null) {
                for (Map.Entry<String, Object> e : subs.entrySet()) {
                    @SuppressWarnings("unchecked") Map<String, Object> sub = (Map<String, Object>) e.getValue();
                    user.subscriptions.put(e.getKey(), sub);
                }
            }
            for (Object b : Json.list(u, "bookmarks")) {
                @SuppressWarnings("unchecked") Map<String, Object> mark = (Map<String, Object>) b;
                user.bookmarks.put(Json.str(mark, "manga_id"), bookmark(Json.str(mark, "manga_id"),
                        Json.num(mark, "pagenum", 0), date(mark, "mark_time", startTime)));
            }
            users.put(user.id, user);
            nextUserNumber = Math.max(nextUserNumber, numberOf(user.id) + 1);
        }
    }

    long cfg(String key, long fallback) {
        return Json.num(config, key, fallback);
    }

    /** A date field: epoch seconds under key, or days from the start under key + "_days". */
    Long date(Map<String, Object> item, String key) {
        if (item.get(key) instanceof Number) {
            return ((Number) item.get(key)).longValue();
        }
        Object days = item.get(key + "_days");
        if (days instanceof Number) {
            return startTime + Math.round(((Number) days).doubleValue() * 86400);
        }
        return null;
    }

    private long date(Map<String, Object> item, String key, long fallback) {
        Long value = date(item, key);
        return value == null ? fallback : value;
    }

    // ---- users and sessions

    synchronized User findUser(String loginOrEmail) {
        if (loginOrEmail == null) {
            return null;
        }
        String wanted = loginOrEmail.trim();
        for (User user : users.values()) {
            if (wanted.equalsIgnoreCase(user.login) || wanted.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    synchronized String openSession(User user) {
        String sid = Tokens.randomId();
        sessions.put(sid, user.id);
        return sid;
    }

    synchronized User sessionUser(String sid, String userId) {
        String owner = sessions.get(sid);
        if (owner == null || !owner.equals(userId)) {
            return null;
        }
        return users.get(owner);
    }

    /**
     * Makes an account; answers the reasons it can't be made (the empty list when it was made,
     * and then made holds the user).
     */
    synchronized List<String> createUser(Map<String, String> form, long now, User[] made) {
        List<String> errors = new ArrayList<>();
        String login = trim(form.get("login"));
        String email = trim(form.get("email"));
        String pass = form.get("pass");
        if (login.isEmpty()) {
            errors.add("Please enter a username.");
        } else if (findUser(login) != null) {
            errors.add("That username is already taken.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("Please enter a valid email address.");
        } else if (findUser(email) != null) {
            errors.add("An account with that email address already exists.");
        }
        if (pass == null || pass.length() < 6) {
            errors.add("Your password must be at least 6 characters long.");
        } else if (!pass.equals(form.get("pass2"))) {
            errors.add("The passwords do not match.");
        }
        if (!"yes".equalsIgnoreCase(trim(form.get("terms")))) {
            errors.add("You must accept the terms of use.");
        }
        String birth = trim(form.get("created_date"));
        try {
            // The app's register form sends the birth date as yyyy-MM-dd; MM/dd/yyyy is read too.
            LocalDate born = birth.indexOf('-') > 0 ? LocalDate.parse(birth)
                    : LocalDate.parse(birth, DateTimeFormatter.ofPattern("MM/dd/uuuu", Locale.US));
            LocalDate today = LocalDate.ofEpochDay(Math.floorDiv(now, 86400));
            if (born.plusYears(13).isAfter(today)) {
                errors.add("You must be at least 13 years old to create an account.");
            }
        } catch (DateTimeParseException e) {
            errors.add("Please enter your birth date.");
        }
        if (!errors.isEmpty()) {
            return errors;
        }
        User user = new User();
        user.id = Long.toString(nextUserNumber++);
        user.login = login;
        user.email = email;
        user.salt = Tokens.newSalt();
        user.hash = Tokens.hashPassword(pass, user.salt);
        user.birthDate = birth;
        user.consents = form.get("consents");
        user.created = now;
        users.put(user.id, user);
        made[0] = user;
        return errors;
    }

    synchronized void deleteUser(User user) {
        users.remove(user.id);
        sessions.values().removeIf(user.id::equals);
    }

    synchronized boolean hasActiveMembership(User user, String kind, long now) {
        Map<String, Object> sub = user == null ? null : user.subscriptions.get(kind);
        if (sub == null) {
            return false;
        }
        String renew = Json.str(sub, "is_auto_renew");
        boolean renewing = renew != null && !renew.isEmpty() && !"no".equalsIgnoreCase(renew) && !"null".equalsIgnoreCase(renew);
        return date(sub, "valid_to", 0) > now || renewing;
    }

    /** The membership record an answer carries (is_auto_renew "no" and valid_to 0 for none). */
    synchronized Map<String, Object> subscriptionJson(User user, String kind) {
        Map<String, Object> sub = user.subscriptions.get(kind);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("is_auto_renew", sub == null || Json.str(sub, "is_auto_renew") == null ? "no" : Json.str(sub, "is_auto_renew"));
        out.put("valid_from", sub == null ? 0L : date(sub, "valid_from", 0));
        out.put("valid_to", sub == null ? 0L : date(sub, "valid_to", 0));
        if ("sj".equals(kind)) {
            out.put("offer_sj", null);
            out.put("deactivate_sj_product", 0);
        }
        return out;
    }

    // ---- access

    boolean isChapter(Map<String, Object> m) {
        return Json.flag(m, "is_chapter");
    }

    /**
     * A chapter is free from its publication until epoch_exp_date (or always when it has none),
     * and for members only after that; a volume is free when the data says so.
     */
    boolean isFree(Map<String, Object> m, long now) {
        if (!isChapter(m)) {
            return Json.flag(m, "free");
        }
        Long pub = date(m, "epoch_pub_date");
        Long exp = date(m, "epoch_exp_date");
        return pub != null && pub <= now && (exp == null || exp > now);
    }

    boolean isMemberChapter(Map<String, Object> m, long now) {
        Long pub = date(m, "epoch_pub_date");
        Long exp = date(m, "epoch_exp_date");
        return isChapter(m) && pub != null && pub <= now && exp != null && exp <= now;
    }

    boolean isPublished(Map<String, Object> m, long now) {
        if (m.containsKey("published")) {
            return Json.flag(m, "published");
        }
        Long pub = date(m, "epoch_pub_date");
        return pub == null || pub <= now;
    }

    /** Owned (bought), or covered by an active membership. */
    synchronized boolean isEntitled(User user, Map<String, Object> m, long now) {
        if (user == null) {
            return false;
        }
        if (user.entitlements.contains(Json.str(m, "id"))) {
            return true;
        }
        if (isMemberChapter(m, now)) {
            return hasActiveMembership(user, "sj", now);
        }
        return MEMBERSHIP_SERIES.equals(Json.str(m, "series")) && !isChapter(m)
                && (hasActiveMembership(user, "sj", now) || hasActiveMembership(user, "vm", now));
    }

    /** How many pages (from page 0) the user may read: all when entitled or free, else the preview. */
    int allowedPages(User user, Map<String, Object> m, long now) {
        int pages = (int) Json.num(m, "numpages", 0);
        if (isEntitled(user, m, now) || (isFree(m, now) && isPublished(m, now))) {
            return pages;
        }
        return (int) Math.min(pages, Json.num(m, "preview_pages", 0));
    }

    // ---- bookmarks

    static Map<String, Object> bookmark(String mangaId, long page, long markTime) {
        Map<String, Object> mark = new LinkedHashMap<>();
        mark.put("manga_id", mangaId);
        mark.put("pagenum", page);
        mark.put("mark_time", markTime);
        return mark;
    }

    /** Merges the sent bookmarks into the user's (the later mark_time wins) and answers them all. */
    synchronized List<Map<String, Object>> mergeBookmarks(User user, List<Object> sent) {
        for (Object o : sent) {
            if (!(o instanceof Map)) {
                continue;
            }
            @SuppressWarnings("unchecked") Map<String, Object> mark = (Map<String, Object>) o;
            String mangaId = Json.str(mark, "manga_id");
            if (mangaId == null || !manga.containsKey(mangaId)) {
                continue;
            }
            long time = Json.num(mark, "mark_time", 0);
            Map<String, Object> kept = user.bookmarks.get(mangaId);
            if (kept == null || Json.num(kept, "mark_time", 0) < time) {
                user.bookmarks.put(mangaId, bookmark(mangaId, Json.num(mark, "pagenum", 0), time));
            }
        }
        List<Map<String, Object>> all = new ArrayList<>(user.bookmarks.values());
        all.sort(Comparator.comparingLong((Map<String, Object> b) -> Json.num(b, "mark_time", 0)).reversed());
        return all;
    }

    // ---- JSON of the manga and series tables

    List<Map<String, Object>> mangaOfSeries(String seriesId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : manga.values()) {
            if (seriesId.equals(Json.str(m, "series"))) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The manga after m in its series: the next chapter for a chapter, the next volume for a
     * volume, the whole volume for a volume's free preview.
     */
    private String nextOf(Map<String, Object> m) {
        boolean chapter = isChapter(m);
        double own = chapter ? Json.dbl(m, "chapter", -1) : Json.num(m, "volume", -1);
        if (Json.flag(m, "free_preview_of_volume")) {
            own -= 0.5;
        }
        String best = null;
        double bestValue = Double.MAX_VALUE;
        for (Map<String, Object> other : mangaOfSeries(Json.str(m, "series"))) {
            if (isChapter(other) != chapter || Json.flag(other, "free_preview_of_volume")) {
                continue;
            }
            double value = chapter ? Json.dbl(other, "chapter", -1) : Json.num(other, "volume", -1);
            if (value > own && value < bestValue) {
                bestValue = value;
                best = Json.str(other, "id");
            }
        }
        return best;
    }

    /** The volume that collects a chapter (the one whose number the chapter names), or null. */
    private String parentOf(Map<String, Object> m) {
        if (!isChapter(m) || Json.num(m, "volume", -1) < 0) {
            return null;
        }
        for (Map<String, Object> other : mangaOfSeries(Json.str(m, "series"))) {
            if (!isChapter(other) && !Json.flag(other, "free_preview_of_volume")
                    && Json.num(other, "volume", -1) == Json.num(m, "volume", -1)) {
                return Json.str(other, "id");
            }
        }
        return null;
    }

    synchronized long volumeSize(Map<String, Object> m) {
        String id = Json.str(m, "id");
        Long size = volumeSizes.get(id);
        if (size == null) {
            long total = 0;
            int pages = (int) Json.num(m, "numpages", 0);
            for (int i = 0; i < pages; i++) {
                total += pageImage(m, i).length;
            }
            size = total;
            volumeSizes.put(id, size);
        }
        return size;
    }

    byte[] pageImage(Map<String, Object> m, int page) {
        return PlaceholderPng.make((int) cfg("page_width", 784), (int) cfg("page_height", 1145),
                PlaceholderPng.parseColour(Json.str(m, "color")), page + 1L);
    }

    /** A manga as its row of the `manga` table, for user (null when nobody is logged in). */
    Map<String, Object> mangaJson(Map<String, Object> m, User user, long now, String base) {
        Map<String, Object> s = series.get(Json.str(m, "series"));
        String id = Json.str(m, "id");
        boolean chapter = isChapter(m);
        Long pub = date(m, "epoch_pub_date");
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", id);
        j.put("manga_series_common_id", Json.str(m, "series"));
        j.put("series_title", s == null ? "" : Json.str(s, "title"));
        j.put("series_vanityurl", s == null ? "" : Json.str(s, "vanityurl"));
        j.put("series_title_sort", s == null ? null : Json.str(s, "title_sort"));
        j.put("title", Json.str(m, "title"));
        j.put("issue_date", date(m, "issue_date", pub == null ? startTime : pub));
        j.put("volume", Json.num(m, "volume", -1));
        j.put("chapter", m.get("chapter") instanceof Number ? m.get("chapter") : null);
        j.put("description", Json.str(m, "description"));
        j.put("author", m.containsKey("author") || s == null ? Json.str(m, "author") : Json.str(s, "latest_author"));
        j.put("rating", m.containsKey("rating") || s == null ? Json.str(m, "rating") : Json.str(s, "rating"));
        j.put("android_product_id", Json.str(m, "android_product_id"));
        j.put("price", Json.str(m, "price"));
        j.put("thumburl", base + "/manga/img/manga/" + id + ".png");
        j.put("numpages", Json.num(m, "numpages", 0));
        j.put("preview_pages", Json.num(m, "preview_pages", 0));
        j.put("rtl", s != null && Json.flag(s, "rtl") ? 1 : 0);
        j.put("volume_size", volumeSize(m));
        j.put("next_manga_common_id", nextOf(m));
        j.put("parent_manga_common_id", parentOf(m));
        j.put("epoch_pub_date", pub);
        j.put("epoch_exp_date", date(m, "epoch_exp_date"));
        j.put("epoch_download_exp_date", date(m, "epoch_download_exp_date"));
        j.put("web_price", Json.dbl(m, "web_price", 0));
        j.put("show_volume", s == null || !s.containsKey("show_volume") || Json.flag(s, "show_volume") ? 1 : 0);
        j.put("show_chapter", s == null || !s.containsKey("show_chapter") || Json.flag(s, "show_chapter") ? 1 : 0);
        j.put("is_chapter", chapter ? 1 : 0);
        // The app sells a paid volume through the Play Store and publishes it itself once the store
        // prices its product (MangaQueries 19, then SeriesMangaQuery 0), so such a volume comes
        // unpublished.
        boolean sold = !chapter && !isFree(m, now) && Json.str(m, "android_product_id") != null;
        j.put("published", isPublished(m, now) && !sold ? 1 : 0);
        j.put("free", isFree(m, now) ? 1 : 0);
        j.put("purchased", user != null && user.entitlements.contains(id) ? 1 : 0);
        j.put("blank_first_page", Json.flag(m, "blank_first_page") ? 1 : 0);
        Long saleStart = date(m, "sale_start_time");
        j.put("sale_start_time", saleStart);
        j.put("sale_stop_time", date(m, "sale_stop_time"));
        j.put("web_sale_price", Json.dbl(m, "web_sale_price", 0));
        j.put("random_order", Json.num(m, "random_order", 0));
        j.put("new", pub != null && pub <= now && now - pub < cfg("new_days", 14) * 86400 ? 1 : 0);
        j.put("featured", Json.flag(m, "featured") ? 1 : 0);
        j.put("new_pokemon", 0);
        j.put("is_message", 0);
        return j;
    }

    /** A series as its row of the `series` table; counts and latest chapter are worked out. */
    Map<String, Object> seriesJson(Map<String, Object> s, long now, String base) {
        String id = Json.str(s, "id");
        int gns = 0;
        int chapters = 0;
        int free = 0;
        double latestNum = 0;
        long latestPub = 0;
        double lastNum = 0;
        for (Map<String, Object> m : mangaOfSeries(id)) {
            if (!isPublished(m, now)) {
                continue;
            }
            if (!isChapter(m)) {
                gns++;
                continue;
            }
            chapters++;
            if (isFree(m, now)) {
                free++;
            }
            double number = Json.dbl(m, "chapter", 0);
            long pub = date(m, "epoch_pub_date", 0);
            lastNum = Math.max(lastNum, number);
            if (pub >= latestPub) {
                latestPub = pub;
                latestNum = number;
            }
        }
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("id", id);
        j.put("link_to_series_id", Json.str(s, "link_to_series_id"));
        j.put("vanityurl", Json.str(s, "vanityurl"));
        j.put("title", Json.str(s, "title"));
        j.put("published", s.containsKey("published") && !Json.flag(s, "published") ? 0 : 1);
        j.put("rtl", Json.flag(s, "rtl") ? 1 : 0);
        j.put("title_sort", Json.str(s, "title_sort"));
        j.put("tagline", Json.str(s, "tagline"));
        j.put("synopsis", Json.str(s, "synopsis"));
        j.put("link_img_url", base + "/manga/img/series/" + id + "-link.png");
        j.put("keyart_url", base + "/manga/img/series/" + id + "-keyart.png");
        j.put("rating", Json.str(s, "rating"));
        j.put("genres", Json.list(s, "genres"));
        j.put("tags", Json.list(s, "tags"));
        j.put("recommended_series_ids", Json.list(s, "recommended_series_ids"));
        j.put("latest_author", Json.str(s, "latest_author"));
        j.put("show_volume", !s.containsKey("show_volume") || Json.flag(s, "show_volume") ? 1 : 0);
        j.put("show_chapter", !s.containsKey("show_chapter") || Json.flag(s, "show_chapter") ? 1 : 0);
        j.put("num_gns", gns);
        j.put("num_chapters", chapters);
        j.put("num_chapters_free", free);
        j.put("chapter_latest_num", Math.round(latestNum * 10));
        j.put("chapter_latest_pub_date", latestPub);
        j.put("chapter_last_num", Math.round(lastNum * 10));
        j.put("random_order", Json.num(s, "random_order", 0));
        j.put("label", Json.str(s, "label"));
        j.put("product_id_month", Json.str(s, "product_id_month"));
        j.put("price_month", Json.str(s, "price_month"));
        j.put("price_month_web", Json.dbl(s, "price_month_web", 0));
        j.put("valid_to", 0);
        j.put("is_auto_renew", null);
        return j;
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static int numberOf(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
