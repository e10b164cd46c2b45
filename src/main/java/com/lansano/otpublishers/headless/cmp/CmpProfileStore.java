/*
 * Holds one SharedPreferences picked at construction and answers age-gate questions from it:
 * getStoredAgeRange parses the stored JSON range, hasAgeRangeChanged compares a candidate range
 * with it and may clear it, and checkAgeGate matches a purpose group against the age-gate prompt's
 * linked categories. shouldDisplayForGroup is the entry point and turns any JSON error from
 * checkAgeGate into showing the group. checkAgeGate repeats the constructor's profile resolution
 * against preferences reopened through ErrorLogHelper and reads the prompts data from that result,
 * while the stored range always comes from the preferences field.
 */
package com.lansano.otpublishers.headless.cmp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Public.DataModel.ProfileAgeRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Checks;
import unnamed.PreferencesFactory;

/**
 * Profile-scoped storage for CMP. Resolves the SharedPreferences at construction:
 * when OT_ENABLE_MULTI_PROFILE is enabled, uses profile-scoped prefs for the active profile; otherwise default.
 * Also reads the stored age gate range and checks it against the age groups of linked categories.
 */
public final class CmpProfileStore {

    /**
     * Kept so checkAgeGate can reopen the CMP preferences and resolve the profile again on each
     * call.
     */
    public final Context context;

    /**
     * Resolved once in the constructor; getStoredAgeRange reads it and hasAgeRangeChanged may
     * remove OT_AgeGate from it.
     */
    public final SharedPreferences preferences;

    /**
     * Creates a store; when multi-profile is enabled the preferences of OT_ACTIVE_PROFILE_ID are used,
     * otherwise the default CMP preferences.
     */
    public CmpProfileStore(Context context) {
        Checks.checkParameterNotNull(context, "context");
        this.context = context;
        // Base preferences: they stay the result when multi-profile is off, and they supply
        // OT_ACTIVE_PROFILE_ID, defaulting to an empty string, when it is on.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
        boolean multiProfileEnabled = false;
        SharedPreferences resolved = null;
        SharedPreferences legacyResolved;
        resolve:
        {
            // Legacy path: the multi-profile flag is read from the factory's preferences with a
            // default of false; when it is set, the active profile's ProfilePreferences, built
            // with last argument 0, become the result and the block is left early.
            if (CommonUtils.useLegacyPreferences) {
                SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                        ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                        : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
                if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                    // CMP store is per-profile; the active profile id comes from the default CMP prefs.
                    String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                    OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                    legacyResolved = new ProfilePreferences(context, sharedPreferences, activeProfileId, 0);
                    multiProfileEnabled = true;
                    break resolve;
                }
            }
            // Reached when legacy mode is off or the legacy flag was false; the ternary still
            // picks the legacy name when legacy mode is on, and a true flag here builds
            // ProfilePreferences with last argument 1.
            SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                    ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", context, 0)
                    : new PreferencesFactory("OTT_DEFAULT_USER", context, 0)).getPreferences();
            if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                resolved = new ProfilePreferences(context, sharedPreferences, activeProfileId, 1);
                multiProfileEnabled = true;
            }
            legacyResolved = null;
        }
        // Picks the result: legacy mode with the flag on takes legacyResolved, the flag on by
        // itself takes resolved, and otherwise the base preferences stay.
        if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
            sharedPreferences = legacyResolved;
        } else if (multiProfileEnabled) {
            sharedPreferences = resolved;
        }
        Checks.checkExpressionNotNull(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    /** Returns the stored age gate range, or null when none is stored or it cannot be parsed. */
    public final ProfileAgeRange getStoredAgeRange() {
        String stored = preferences.getString("OT_AgeGate", null);
        // A missing key and an empty string both lead to null; only non-empty text is parsed as
        // JSON.
        if (stored != null && stored.length() != 0) {
            try {
                JSONObject object = new JSONObject(stored);
                // A bound counts only when its key exists and is not JSON null, so
                // {"upperBound":null} behaves like a missing bound.
                boolean hasUpperBound = object.has("upperBound") && !object.isNull("upperBound");
                boolean hasLowerBound = object.has("lowerBound") && !object.isNull("lowerBound");
                // With neither bound the method falls through to null; {"lowerBound":13}, for
                // example, gives a range with lowerBound 13 and upperBound null.
                if (hasUpperBound || hasLowerBound) {
                    Integer upperBound = hasUpperBound ? Integer.valueOf(object.getInt("upperBound")) : null;
                    Integer lowerBound = hasLowerBound ? Integer.valueOf(object.getInt("lowerBound")) : null;
                    return new ProfileAgeRange(lowerBound, upperBound);
                }
            } catch (JSONException e) {
                // A non-integer bound such as "abc" makes getInt throw; the error is logged and
                // the method returns null.
                ErrorLogHelper.logError("AgeGate: error parsing stored range: ", e.getMessage(), "OTCMP");
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException raised while reading the bounds or building
                // ProfileAgeRange is logged the same way, again giving null.
                ErrorLogHelper.logError("AgeGate: invalid stored range: ", e.getMessage(), "OTCMP");
            }
        }
        return null;
    }

    /**
     * Returns whether the given range differs from the stored one. A null range clears a stored range.
     */
    public final boolean hasAgeRangeChanged(ProfileAgeRange range) {
        ProfileAgeRange storedRange = getStoredAgeRange();
        // A null candidate with a range already stored removes OT_AgeGate through apply, which
        // writes to disk asynchronously, and reports a change; null with nothing stored reports no
        // change.
        if (range == null) {
            if (storedRange == null) {
                return false;
            }
            preferences.edit().remove("OT_AgeGate").apply();
            OTLogger.log(3, "OTCMP", "AgeGate: cleared stored age range");
            return true;
        }
        // Both bounds must match, nulls included: a stored 13–17 against a candidate 13–null
        // differs and gives true. A differing non-null range is only reported here, never written.
        if (storedRange != null && Checks.areEqual(storedRange.upperBound, range.upperBound)
                && Checks.areEqual(storedRange.lowerBound, range.lowerBound)) {
            OTLogger.log(3, "OTCMP", "AgeGate: stored age range unchanged (" + range + ")");
            return false;
        }
        return true;
    }

    /**
     * Returns false when the stored age range overlaps one of the age groups of the age gate's linked
     * category matching the given group id; true otherwise.
     */
    public final boolean checkAgeGate(String groupId) throws JSONException {
        // A null or empty group id, or no stored range, skips every check and returns true.
        if (groupId != null && groupId.length() != 0) {
            ProfileAgeRange range = getStoredAgeRange();
            if (range != null) {
                Context appContext = this.context;
                // The preferences are reopened and the profile resolved again under the
                // constructor's rules, so the maps and prompts data below come from this result
                // and not from the preferences field.
                SharedPreferences sharedPreferences = ErrorLogHelper.getSharedPreferences(appContext, "ctx",
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                JSONObject linkedCategory = null;
                boolean multiProfileEnabled;
                SharedPreferences legacyResolved;
                SharedPreferences resolved;
                resolve:
                {
                    if (CommonUtils.useLegacyPreferences) {
                        SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                                ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", appContext, 0)
                                : new PreferencesFactory("OTT_DEFAULT_USER", appContext, 0)).getPreferences();
                        if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId);
                            legacyResolved = new ProfilePreferences(appContext, sharedPreferences, activeProfileId, 0);
                            multiProfileEnabled = true;
                            resolved = null;
                            break resolve;
                        }
                    }
                    SharedPreferences defaultPrefs = (CommonUtils.useLegacyPreferences
                            ? new PreferencesFactory(".OT_CMP_DEFAULT_USER", appContext, 0)
                            : new PreferencesFactory("OTT_DEFAULT_USER", appContext, 0)).getPreferences();
                    if (ErrorLogHelper.readBoolean(Boolean.FALSE, defaultPrefs, "OT_ENABLE_MULTI_PROFILE")) {
                        String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                        resolved = new ProfilePreferences(appContext, sharedPreferences, activeProfileId, 1);
                        multiProfileEnabled = true;
                        legacyResolved = null;
                    } else {
                        multiProfileEnabled = false;
                        legacyResolved = null;
                        resolved = null;
                    }
                }
                if (CommonUtils.useLegacyPreferences && multiProfileEnabled) {
                    sharedPreferences = legacyResolved;
                } else if (multiProfileEnabled) {
                    sharedPreferences = resolved;
                }
                // Both status maps are parsed only as a check and the objects are discarded;
                // malformed text throws JSONException out of this method, which
                // shouldDisplayForGroup turns into true.
                String statusMap = CommonUtils.getStatusMapJson(sharedPreferences, sharedPreferences);
                String liStatusMap = sharedPreferences.getString("OT_CMP_LI_STATUS_MAP", null);
                if (statusMap != null && statusMap.length() != 0) {
                    new JSONObject(statusMap);
                }
                if (liStatusMap != null && liStatusMap.length() != 0) {
                    new JSONObject(liStatusMap);
                }
                String promptsData = sharedPreferences.getString("OT_CMP_PROMPTS_DATA", null);
                JSONObject prompts;
                // Unparsable prompts data is logged and treated as absent, which leaves no linked
                // category and makes the method return true.
                if (promptsData != null && promptsData.length() != 0) {
                    try {
                        prompts = new JSONObject(promptsData);
                    } catch (JSONException e) {
                        ErrorLogHelper.logError("Error parsing prompts data: ", e.getMessage(), "OTCMP");
                        prompts = null;
                    }
                } else {
                    prompts = null;
                }
                // Walks prompts.ageGate.linkedCategories.list; a missing level anywhere along that
                // path leaves linkedCategory null.
                if (prompts != null) {
                    JSONObject ageGate = prompts.optJSONObject("ageGate");
                    if (ageGate != null) {
                        JSONObject linkedCategories = ageGate.optJSONObject("linkedCategories");
                        if (linkedCategories != null) {
                            JSONArray list = linkedCategories.optJSONArray("list");
                            if (list != null) {
                                int length = list.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject category = list.optJSONObject(index);
                                    if (category != null) {
                                        String categoryGroupId = category.optString("groupId", "");
                                        String customGroupId = category.optString("CustomGroupId", "");
                                        // Kotlin equals with ignoreCase true: the first entry
                                        // whose groupId or CustomGroupId matches, whatever the
                                        // case, wins, and later matching entries are ignored.
                                        if (kotlin.text.StringsKt.equals(categoryGroupId, groupId, true)
                                                || kotlin.text.StringsKt.equals(customGroupId, groupId, true)) {
                                            linkedCategory = category;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A group with no linked category, or a linked category with no ageGroups, is
                // never gated.
                if (linkedCategory != null) {
                    Integer lowerBound = range.lowerBound;
                    // Missing stored bounds widen the range to 0 and Integer.MAX_VALUE, just as
                    // missing group bounds do below.
                    int rangeLower = lowerBound != null ? lowerBound.intValue() : 0;
                    Integer upperBound = range.upperBound;
                    int rangeUpper = upperBound != null ? upperBound.intValue() : Integer.MAX_VALUE;
                    JSONArray ageGroups = linkedCategory.optJSONArray("ageGroups");
                    if (ageGroups != null && ageGroups.length() > 0) {
                        int length = ageGroups.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject ageGroup = ageGroups.optJSONObject(index);
                            if (ageGroup != null) {
                                // A bound key that is present but not numeric falls back to the
                                // optInt default, 0 or Integer.MAX_VALUE.
                                int groupLower = ageGroup.has("lowerBound") ? ageGroup.optInt("lowerBound", 0) : 0;
                                // Inclusive overlap test: stored 13–17 against group 0–15 gives
                                // 13<=15 and 17>=0, so false is returned; against a group starting
                                // at 18, 17>=18 fails, so there is no overlap; touching ends such
                                // as 17 and 17 count as overlap.
                                if (rangeLower <= (ageGroup.has("upperBound")
                                        ? ageGroup.optInt("upperBound", Integer.MAX_VALUE)
                                        : Integer.MAX_VALUE) && rangeUpper >= groupLower) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * True when a purpose group's consent is shown to the user: the stored age range does not
     * keep the group from them (checkAgeGate).
     */
    public final boolean shouldDisplayForGroup(String groupId) {
        try {
            return checkAgeGate(groupId);
        } catch (JSONException e) {
            // Only JSON errors are caught here, and after one the group is shown rather than
            // hidden.
            ErrorLogHelper.logError("AgeGate: error reading the consent data: ", e.getMessage(), "OTCMP");
            return true;
        }
    }
}
