// Stand-in for the consent service's configuration endpoints (GET .../cfw/cmp/v1/preferences and
// .../cfw/cmp/v1/vendors, which can't be had here). Builds, from the "consent" part of the data
// file, the two answers in the shape the app's consent part saves and reads
// (cmp/CmpDataManager.savePcData, saveBannerData, saveVendorData; cmp/CmpJsonParser): the banner
// (bannerUIData), the preference center with its purposes (pcUIData.purposeTree.purposes), the
// stored consent of each purpose before the user chose (storageKeys), appConfig, the general
// vendor list (generalVendors) with its screen texts (vendorListUIData), and the IAB vendor list
// with the IAB purposes it names (iab2V2Vendors: vendors and purposes by id; a purpose of the data
// that has an "iab_id" is such a purpose and stands in the preference center as an IAB group).
package mangaserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Consent {
    private final Map<String, Object> consent;

    Consent(Map<String, Object> data) {
        Map<String, Object> c = Json.obj(data, "consent");
        this.consent = c == null ? new LinkedHashMap<>() : c;
    }

    /** The JSON text of "preferences" or "vendors", or null for any other name. */
    String answer(String name, String base) {
        if (name.equals("preferences")) {
            return Json.write(preferences(base));
        }
        if (name.equals("vendors")) {
            return Json.write(vendors(base));
        }
        // The device storage disclosures of an IAB vendor, at its "disclosure_url".
        for (Object o : Json.list(consent, "iab_vendors")) {
            @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) o;
            if (name.equals("disclosures/" + Json.str(v, "id")) && Json.obj(v, "disclosures") != null) {
                return Json.write(Json.obj(v, "disclosures"));
            }
        }
        return null;
    }

    private String text(String key, String fallback) {
        String value = Json.str(consent, key);
        return value == null ? fallback : value;
    }

    private Map<String, Object> colours() {
        Map<String, Object> c = Json.obj(consent, "colors");
        return c == null ? new LinkedHashMap<>() : c;
    }

    private String colour(String key, String fallback) {
        String value = Json.str(colours(), key);
        return value == null ? fallback : value;
    }

    /** A text with its style: {text, textColor, textColorDark, fontSize, textAlign}. */
    private Map<String, Object> label(String text, String fontSize) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("text", text);
        l.put("textColor", colour("text", "#1A1A1A"));
        l.put("textColorDark", colour("text_dark", "#F2F2F2"));
        l.put("fontSize", fontSize);
        l.put("textAlign", "left");
        return l;
    }

    private Map<String, Object> button(String text, int position, boolean primary) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("text", text);
        b.put("color", primary ? colour("accent", "#1F4E79") : colour("background", "#FFFFFF"));
        b.put("colorDark", primary ? colour("accent_dark", "#6FA8DC") : colour("background_dark", "#1E1E1E"));
        b.put("textColor", primary ? colour("on_accent", "#FFFFFF") : colour("accent", "#1F4E79"));
        b.put("textColorDark", primary ? colour("on_accent_dark", "#101010") : colour("accent_dark", "#6FA8DC"));
        b.put("borderRadius", "4");
        b.put("fontSize", "14");
        b.put("position", position);
        return b;
    }

    private Map<String, Object> closeButton() {
        Map<String, Object> close = new LinkedHashMap<>();
        close.put("showText", false);
        close.put("imgcolor", colour("text", "#1A1A1A"));
        close.put("imgcolorDark", colour("text_dark", "#F2F2F2"));
        close.put("closeBtnVoiceOverText", "Close");
        return close;
    }

    private Map<String, Object> links(String base) {
        Map<String, Object> policy = label(text("policy_text", "Privacy Policy"), "14");
        policy.put("url", absolute(text("policy_url", "/manga/promo/privacy"), base));
        policy.put("show", true);
        policy.put("textColor", colour("accent", "#1F4E79"));
        policy.put("textColorDark", colour("accent_dark", "#6FA8DC"));
        policy.put("linkVoiceOverText", text("policy_text", "Privacy Policy"));
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("policyLink", policy);
        return links;
    }

    private Map<String, Object> general() {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("backgroundColor", colour("background", "#FFFFFF"));
        g.put("backgroundColorDark", colour("background_dark", "#1E1E1E"));
        g.put("useRTL", false);
        return g;
    }

    private List<Map<String, Object>> purposes() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Object o : Json.list(consent, "purposes")) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
            boolean always = Json.flag(p, "always_active");
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("groupId", Json.str(p, "id"));
            g.put("CustomGroupId", Json.str(p, "id"));
            g.put("groupName", Json.str(p, "name"));
            g.put("groupDescription", Json.str(p, "description"));
            g.put("consentToggleStatus", always ? 2 : 1);
            g.put("hasConsentOptOut", !always);
            g.put("hasLegIntOptOut", false);
            g.put("type", p.containsKey("iab_id") ? "IAB2V2_PURPOSE" : "COOKIE");
            g.put("isIabPurpose", p.containsKey("iab_id"));
            if (p.containsKey("iab_id")) {
                g.put("purposeId", Json.str(p, "iab_id"));
            }
            g.put("ShowSubgroup", true);
            g.put("generalVendorsIds", vendorIds(Json.str(p, "id")));
            List<Object> cookies = new ArrayList<>();
            for (Object s : Json.list(p, "sdks")) {
                @SuppressWarnings("unchecked") Map<String, Object> sdk = (Map<String, Object>) s;
                Map<String, Object> cookie = new LinkedHashMap<>();
                cookie.put("sdkId", Json.str(sdk, "id"));
                cookie.put("name", Json.str(sdk, "name"));
                cookie.put("toggleStatus", always ? -1 : 1);
                cookies.add(cookie);
            }
            g.put("firstPartyCookies", cookies);
            subGroupKeys(g, p);
            groups.add(g);
        }
        return groups;
    }

    /** The vendors that name a purpose, for the group's vendor-list link. */
    private List<Object> vendorIds(String purposeId) {
        List<Object> vendorIds = new ArrayList<>();
        for (Object v : Json.list(consent, "vendors")) {
            @SuppressWarnings("unchecked") Map<String, Object> vendor = (Map<String, Object>) v;
            if (Json.list(vendor, "purposes").contains(purposeId)) {
                vendorIds.add(Json.str(vendor, "id"));
            }
        }
        return vendorIds;
    }

    /**
     * What a group's TV details read beyond the list: the link to its SDKs (when it has some), its
     * IAB illustrations, and its sub-groups ("children"), each naming its parent.
     */
    private void subGroupKeys(Map<String, Object> g, Map<String, Object> p) {
        @SuppressWarnings("unchecked") List<Object> cookies = (List<Object>) g.get("firstPartyCookies");
        g.put("showSDKListLink", !cookies.isEmpty());
        g.put("iabIllustrations", new ArrayList<>(Json.list(p, "illustrations")));
        List<Object> children = new ArrayList<>();
        for (Object c : Json.list(p, "children")) {
            @SuppressWarnings("unchecked") Map<String, Object> sub = (Map<String, Object>) c;
            Map<String, Object> child = new LinkedHashMap<>();
            child.put("groupId", Json.str(sub, "id"));
            child.put("CustomGroupId", Json.str(sub, "id"));
            child.put("groupName", Json.str(sub, "name"));
            child.put("groupDescription", Json.str(sub, "description"));
            child.put("consentToggleStatus", g.get("consentToggleStatus"));
            child.put("hasConsentOptOut", g.get("hasConsentOptOut"));
            child.put("hasLegIntOptOut", false);
            child.put("type", "COOKIE");
            child.put("isIabPurpose", false);
            child.put("ShowSubgroup", true);
            child.put("parent", g.get("groupId"));
            child.put("generalVendorsIds", vendorIds(Json.str(sub, "id")));
            List<Object> subCookies = new ArrayList<>();
            for (Object s : Json.list(sub, "sdks")) {
                @SuppressWarnings("unchecked") Map<String, Object> sdk = (Map<String, Object>) s;
                Map<String, Object> cookie = new LinkedHashMap<>();
                cookie.put("sdkId", Json.str(sdk, "id"));
                cookie.put("name", Json.str(sdk, "name"));
                cookie.put("toggleStatus", 1);
                subCookies.add(cookie);
            }
            child.put("firstPartyCookies", subCookies);
            subGroupKeys(child, sub);
            children.add(child);
        }
        g.put("children", children);
    }

    private Map<String, Object> appConfig() {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("showBanner", !consent.containsKey("show_banner") || Json.flag(consent, "show_banner"));
        a.put("countryCode", text("country", "US"));
        a.put("regionCode", text("region", ""));
        a.put("templateType", "GDPR");
        a.put("bannerReasonCode", 1);
        a.put("bannerReason", "No consent has been given yet.");
        return a;
    }

    private Map<String, Object> preferences(String base) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("general", general());
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("title", label(text("banner_title", "We value your privacy"), "18"));
        summary.put("description", label(text("banner_text", ""), "14"));
        banner.put("summary", summary);
        Map<String, Object> buttons = new LinkedHashMap<>();
        buttons.put("acceptAll", button(text("accept_text", "Accept All"), 1, true));
        buttons.put("rejectAll", button(text("reject_text", "Reject All"), 2, true));
        Map<String, Object> settings = button(text("settings_text", "Cookie Settings"), 3, false);
        settings.put("showAsLink", false);
        buttons.put("showPreferences", settings);
        buttons.put("closeButton", closeButton());
        banner.put("buttons", buttons);
        banner.put("links", links(base));

        Map<String, Object> pc = new LinkedHashMap<>();
        Map<String, Object> pcGeneral = general();
        pcGeneral.put("toggleActiveColor", colour("accent", "#1F4E79"));
        pcGeneral.put("toggleActiveColorDark", colour("accent_dark", "#6FA8DC"));
        pcGeneral.put("toggleInactiveColor", "#BDBDBD");
        pcGeneral.put("toggleInactiveColorDark", "#5C5C5C");
        pcGeneral.put("lineBreakColor", "#DDDDDD");
        pcGeneral.put("lineBreakColorDark", "#3A3A3A");
        pcGeneral.put("consentText", "Consent");
        // The colours of a focused button or row on TV (the D-pad focus).
        pcGeneral.put("buttonFocusColor", colour("accent", "#1F4E79"));
        pcGeneral.put("buttonFocusTextColor", colour("on_accent", "#FFFFFF"));
        pcGeneral.put("sdkListShow", false);
        pcGeneral.put("vendorsListLabel", text("vendors_label", "List of vendors"));
        pc.put("general", pcGeneral);
        // The list of the TV preference center (its menu): plain, focused and active (selected) rows.
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("color", colour("background", "#FFFFFF"));
        menu.put("textColor", colour("text", "#1A1A1A"));
        menu.put("focusColor", colour("accent", "#1F4E79"));
        menu.put("focusTextColor", colour("on_accent", "#FFFFFF"));
        menu.put("activeColor", "#D6E4F0");
        menu.put("activeTextColor", colour("text", "#1A1A1A"));
        pc.put("menu", menu);
        Map<String, Object> pcSummary = new LinkedHashMap<>();
        pcSummary.put("title", label(text("pc_title", "Privacy Preference Center"), "18"));
        pcSummary.put("description", label(text("pc_text", ""), "14"));
        pc.put("summary", pcSummary);
        Map<String, Object> styling = new LinkedHashMap<>();
        styling.put("headerTitle", label(text("pc_header", "Manage Consent Preferences"), "16"));
        styling.put("itemTitle", label(null, "15"));
        styling.put("itemDescription", label(null, "13"));
        Map<String, Object> always = new LinkedHashMap<>();
        always.put("text", text("always_active_text", "Always Active"));
        always.put("color", colour("accent", "#1F4E79"));
        always.put("colorDark", colour("accent_dark", "#6FA8DC"));
        always.put("fontSize", "13");
        styling.put("alwaysActiveLabel", always);
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("styling", styling);
        tree.put("purposes", purposes());
        pc.put("purposeTree", tree);
        Map<String, Object> pcButtons = new LinkedHashMap<>();
        pcButtons.put("acceptAll", button(text("accept_text", "Accept All"), 1, true));
        pcButtons.put("rejectAll", button(text("reject_text", "Reject All"), 2, true));
        pcButtons.put("savePreferencesButton", button(text("save_text", "Confirm My Choices"), 3, true));
        pcButtons.put("closeButton", closeButton());
        Map<String, Object> back = new LinkedHashMap<>();
        back.put("color", colour("text", "#1A1A1A"));
        back.put("colorDark", colour("text_dark", "#F2F2F2"));
        back.put("backBtnVoiceOverText", "Back");
        pcButtons.put("backButton", back);
        pc.put("buttons", pcButtons);
        pc.put("links", links(base));
        // The purpose filter's buttons (the TV filters' Apply and Clear).
        Map<String, Object> filter = new LinkedHashMap<>();
        filter.put("filterApplyText", "Apply");
        filter.put("filterClearText", "Clear");
        pc.put("filter", filter);

        Map<String, Object> groupConsents = new LinkedHashMap<>();
        Map<String, Object> sdkConsents = new LinkedHashMap<>();
        List<Map<String, Object>> allGroups = new ArrayList<>(purposes());
        for (int i = 0; i < allGroups.size(); i++) {
            // Sub-groups have a consent of their own.
            for (Object child : Json.list(allGroups.get(i), "children")) {
                @SuppressWarnings("unchecked") Map<String, Object> sub = (Map<String, Object>) child;
                allGroups.add(sub);
            }
        }
        for (Map<String, Object> group : allGroups) {
            // Before the user chooses, only the always-active purposes count as consented.
            int status = ((Integer) group.get("consentToggleStatus")) == 2 ? 1 : 0;
            groupConsents.put(Json.str(group, "groupId"), status);
            for (Object c : Json.list(group, "firstPartyCookies")) {
                @SuppressWarnings("unchecked") Map<String, Object> cookie = (Map<String, Object>) c;
                sdkConsents.put(Json.str(cookie, "sdkId"), status);
            }
        }
        Map<String, Object> storage = new LinkedHashMap<>();
        storage.put("OT_GroupConsents", groupConsents);
        storage.put("OT_GroupLIConsents", new LinkedHashMap<>());
        storage.put("OT_SdkConsents", sdkConsents);
        storage.put("OT_LastConsentedDate", "");

        Map<String, Object> ucp = Json.obj(consent, "uc_purposes");
        Map<String, Object> ageGate = Json.obj(consent, "age_gate");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("bannerUIData", banner);
        out.put("pcUIData", pc);
        if (ucp != null && Json.flag(ucp, "enabled")) {
            out.put("ucPurposesData", ucPurposes(ucp));
            storage.put("OT_UCPConsents", ucpConsents(ucp));
        }
        if (ageGate != null && Json.flag(ageGate, "enabled")) {
            Map<String, Object> prompts = new LinkedHashMap<>();
            prompts.put("ageGate", ageGate(ageGate));
            out.put("prompts", prompts);
        }
        out.put("storageKeys", storage);
        out.put("appConfig", appConfig());
        return out;
    }

    /**
     * The universal consent purposes (ucPurposesData): the screen's header and texts, and each
     * purpose with its custom preferences and their options.
     */
    private Map<String, Object> ucPurposes(Map<String, Object> ucp) {
        Map<String, Object> general = new LinkedHashMap<>();
        general.put("pageHeader", Json.str(ucp, "title"));
        general.put("cpOptionsTitle", Json.str(ucp, "options_title"));
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("title", label(Json.str(ucp, "title"), "18"));
        summary.put("description", label(Json.str(ucp, "description"), "14"));
        List<Object> purposes = new ArrayList<>();
        for (Object o : Json.list(ucp, "purposes")) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
            Map<String, Object> purpose = new LinkedHashMap<>();
            purpose.put("id", Json.str(p, "id"));
            purpose.put("label", Json.str(p, "label"));
            purpose.put("description", Json.str(p, "description"));
            purpose.put("consentStatus", Json.flag(p, "given") ? 1 : 0);
            purpose.put("version", 1);
            purpose.put("consentLifeSpan", 31536000000L);
            List<Object> preferences = new ArrayList<>();
            for (Object c : Json.list(p, "preferences")) {
                @SuppressWarnings("unchecked") Map<String, Object> pref = (Map<String, Object>) c;
                Map<String, Object> preference = new LinkedHashMap<>();
                preference.put("id", Json.str(pref, "id"));
                preference.put("name", Json.str(pref, "name"));
                preference.put("description", Json.str(pref, "description"));
                preference.put("displayAs", Json.str(pref, "display_as"));
                List<Object> options = new ArrayList<>();
                int order = 0;
                for (Object x : Json.list(pref, "options")) {
                    @SuppressWarnings("unchecked") Map<String, Object> opt = (Map<String, Object>) x;
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("id", Json.str(opt, "id"));
                    option.put("label", Json.str(opt, "label"));
                    option.put("consentStatus", Json.flag(opt, "given") ? 1 : 0);
                    option.put("order", order++);
                    option.put("isDefault", Json.flag(opt, "given"));
                    options.add(option);
                }
                preference.put("options", options);
                preferences.add(preference);
            }
            // A purpose without custom preferences comes without the array.
            if (p.containsKey("preferences")) {
                purpose.put("customPreferences", preferences);
            }
            purposes.add(purpose);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("general", general);
        out.put("summary", summary);
        out.put("purposes", purposes);
        return out;
    }

    /** The stored choice of each universal consent purpose before the user chose (OT_UCPConsents). */
    private Map<String, Object> ucpConsents(Map<String, Object> ucp) {
        Map<String, Object> consents = new LinkedHashMap<>();
        for (Object o : Json.list(ucp, "purposes")) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("consentStatus", Json.flag(p, "given") ? 1 : 0);
            Map<String, Object> options = new LinkedHashMap<>();
            for (Object c : Json.list(p, "preferences")) {
                @SuppressWarnings("unchecked") Map<String, Object> pref = (Map<String, Object>) c;
                for (Object x : Json.list(pref, "options")) {
                    @SuppressWarnings("unchecked") Map<String, Object> opt = (Map<String, Object>) x;
                    options.put(Json.str(opt, "id"), Json.flag(opt, "given") ? 1 : 0);
                }
            }
            entry.put("options", options);
            consents.put(Json.str(p, "id"), entry);
        }
        return consents;
    }

    /**
     * The age gate prompt (prompts.ageGate): its texts and buttons, and the purposes it keeps from
     * some ages (linkedCategories: a purpose with the age groups that may not have it).
     */
    private Map<String, Object> ageGate(Map<String, Object> gate) {
        Map<String, Object> prompt = new LinkedHashMap<>();
        prompt.put("titleText", Json.str(gate, "title"));
        prompt.put("descriptionText", Json.str(gate, "description"));
        prompt.put("primaryButtonText", Json.str(gate, "confirm_text"));
        prompt.put("secondaryButtonText", Json.str(gate, "skip_text"));
        List<Object> list = new ArrayList<>();
        for (Object o : Json.list(gate, "linked")) {
            @SuppressWarnings("unchecked") Map<String, Object> l = (Map<String, Object>) o;
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("groupId", Json.str(l, "purpose"));
            List<Object> groups = new ArrayList<>();
            for (Object a : Json.list(l, "ages")) {
                @SuppressWarnings("unchecked") Map<String, Object> ages = (Map<String, Object>) a;
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("lowerBound", Json.num(ages, "from", 0));
                group.put("upperBound", Json.num(ages, "to", Integer.MAX_VALUE));
                groups.add(group);
            }
            category.put("ageGroups", groups);
            list.add(category);
        }
        Map<String, Object> linked = new LinkedHashMap<>();
        linked.put("list", list);
        prompt.put("linkedCategories", linked);
        return prompt;
    }

    private Map<String, Object> vendors(String base) {
        Map<String, Object> general = new LinkedHashMap<>();
        for (Object o : Json.list(consent, "vendors")) {
            @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) o;
            general.put(Json.str(v, "id"), vendor(v, base));
        }
        Map<String, Object> uiGeneral = new LinkedHashMap<>();
        uiGeneral.put("useRTL", false);
        uiGeneral.put("showTogglesForGeneralVendors", true);
        uiGeneral.put("showFilterIcon", true);
        uiGeneral.put("generalVendorsPolicyText", "Privacy Notice");
        uiGeneral.put("backgroundColor", colour("background", "#FFFFFF"));
        uiGeneral.put("backgroundColorDark", colour("background_dark", "#1E1E1E"));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("consentPurposes", "Consent Purposes");
        details.put("vendorsPolicyText", "View Privacy Notice");
        details.put("lifespan", "Lifespan");
        details.put("lifespanDay", "day");
        details.put("lifespanDays", "days");
        details.put("disclosureTitle", "Device Storage Disclosure");
        details.put("consentToggleText", "Consent");
        details.put("legitInterestToggleText", "Legitimate Interest");
        details.put("legitimateInterestPurposesText", "Legitimate Interest Purposes");
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("general", uiGeneral);
        ui.put("vendorDetailsUIData", details);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("vendorListUIData", ui);
        out.put("generalVendors", general);
        out.put("iab2V2Vendors", iabVendors(base));
        out.put("appConfig", appConfig());
        return out;
    }

    /** A vendor of the list as the consent part reads it: id, name, description, policy link, purposes. */
    private Map<String, Object> vendor(Map<String, Object> v, String base) {
        Map<String, Object> vendor = new LinkedHashMap<>();
        vendor.put("id", Json.str(v, "id"));
        vendor.put("name", Json.str(v, "name"));
        vendor.put("description", Json.str(v, "description"));
        vendor.put("policyUrl", absolute(Json.str(v, "policy_url"), base));
        vendor.put("purposes", Json.list(v, "purposes"));
        return vendor;
    }

    /** The IAB vendors by id ("iab_vendors") and the IAB purposes by id (the purposes with "iab_id"). */
    private Map<String, Object> iabVendors(String base) {
        Map<String, Object> vendors = new LinkedHashMap<>();
        for (Object o : Json.list(consent, "iab_vendors")) {
            @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) o;
            Map<String, Object> vendor = vendor(v, base);
            vendor.put("legIntPurposes", Json.list(v, "leg_int_purposes"));
            if (v.containsKey("disclosure_url")) {
                vendor.put("deviceStorageDisclosureUrl", absolute(Json.str(v, "disclosure_url"), base));
            }
            vendors.put(Json.str(v, "id"), vendor);
        }
        Map<String, Object> purposes = new LinkedHashMap<>();
        for (Object o : Json.list(consent, "purposes")) {
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
            if (p.containsKey("iab_id")) {
                Map<String, Object> purpose = new LinkedHashMap<>();
                purpose.put("id", Json.num(p, "iab_id", 0));
                purpose.put("name", Json.str(p, "name"));
                purpose.put("description", Json.str(p, "description"));
                purposes.put(Json.str(p, "iab_id"), purpose);
            }
        }
        Map<String, Object> iab = new LinkedHashMap<>();
        iab.put("vendors", vendors);
        iab.put("purposes", purposes);
        return iab;
    }

    private static String absolute(String url, String base) {
        return url != null && url.startsWith("/") ? base + url : url;
    }
}
