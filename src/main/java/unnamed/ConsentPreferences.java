/*
 * Keeps a user's consent state for groups and SDKs as JSON maps stored in SharedPreferences, and
 * also serves as a plain holder for shape or UI-property values, depending on which constructor
 * built it. In the Context form, the constructor picks the active profile's preference file and
 * loads the status maps. updateGroupConsentStatus and updateSdkConsentStatus stage choices.
 * applyConsentStatus then writes either one blanket status or the staged choices into the maps,
 * persists three of them, and passes the ids whose stored value changed to a ConsentHelper.
 * applyGroupsConsent pushes a choice per group to an OTPublishersHeadlessSDK and then to each SDK
 * listed for that group, while the int and no-argument constructors reuse the Object fields for
 * the corners and edges that buildSnapshot casts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Helper.CommonUtils;
import com.lansano.otpublishers.headless.Internal.Helper.ConsentHelper;
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogHelper;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.cmp.CmpProfileStore;
import com.lansano.otpublishers.headless.cmp.CmpStoreFactory;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is typed Object because its content depends on the constructor: JSONObject maps and
 * Android objects in the Context form, PropertyValue and similar in variant 2, and shape parts in
 * the default variant, so each reader casts to the form it expects.
 */
public final class ConsentPreferences {
	/**
	 * Context form: the SharedPreferences resolved for the active profile, which
	 * applyConsentStatus writes to; shape form: the bottom edge.
	 */
	public Object preferences;
	/**
	 * Context form: a LazyValue whose value is the CmpProfileStore whose checkAgeGate decides
	 * whether a group or SDK id may be changed at all; shape form: the left edge.
	 */
	public Object consentFilter;
	/**
	 * Legitimate-interest status per group id, stored under OT_CMP_LI_STATUS_MAP; readers use
	 * optInt with -1 to treat a missing or non-numeric entry as untracked.
	 */
	public Object liStatusMap;
	/**
	 * Ids whose stored status applyConsentStatus never overwrites; recordChangedStatus also
	 * ignores a status of 0 for them.
	 */
	public Object alwaysActiveSdks;
	/**
	 * SDK ids that can't be toggled: staging and writes skip them, and recordChangedStatus never
	 * reports them, even when a group map is passed in.
	 */
	public Object noToggleSdks;
	/**
	 * Staged SDK choices, sdkId to boolean, filled by updateSdkConsentStatus and read when
	 * applyConsentStatus runs with applyUpdates set.
	 */
	public Object sdkConsentUpdates;
	/**
	 * Stored status per SDK id under OT_CMP_SDK_IDS; an id must already be a key here for
	 * updateSdkConsentStatus to stage it.
	 */
	public Object sdkIds;
	public Object alwaysActiveGroups;
	public Object context;
	public Object groupConsentUpdates;
	public Object groupLiUpdates;
	/**
	 * Stored consent per group id under OT_CMP_CONSENT_STATUS_MAP; a group must already be a key
	 * here for updateGroupConsentStatus to stage it.
	 */
	public Object consentStatusMap;
	/**
	 * Stages one group choice without touching the stored map; it takes effect only when
	 * applyConsentStatus runs with applyUpdates true, and a second call for the same id replaces
	 * the first value.
	 */
	public void updateGroupConsentStatus(String groupId, boolean consent) {
		try {
			JSONObject groupConsentUpdates = (JSONObject) this.groupConsentUpdates;
			Checks.checkParameter(groupId, "groupId");
			// Unknown, always-active or age-gated groups are dropped silently, so the caller gets
			// no signal that the choice was ignored.
			if (((JSONObject) this.consentStatusMap).has(groupId) && !((JSONObject) this.alwaysActiveGroups).has(groupId)
					&& ((CmpProfileStore) ((LazyValue) this.consentFilter).getValue()).checkAgeGate(groupId)) {
				groupConsentUpdates.put(groupId, consent);
				OTLogger.b(3, "OTCMP", "updateConsentStatus: " + consent + " for " + groupId + " , " + groupConsentUpdates);
			}
		} catch (Throwable thrown) {
			// sneakyThrow throws by itself; the throw in front only ends the path, so a
			// JSONException from put reaches the caller unchecked.
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Stages one SDK choice under the same scheme as groups, but with no age-gate check, only the
	 * membership tests against the three SDK maps.
	 */
	public void updateSdkConsentStatus(String sdkId, boolean consent) {
		try {
			JSONObject sdkConsentUpdates = (JSONObject) this.sdkConsentUpdates;
			Checks.checkParameter(sdkId, "sdkId");
			if (((JSONObject) this.sdkIds).has(sdkId) && !((JSONObject) this.alwaysActiveSdks).has(sdkId) && !((JSONObject) this.noToggleSdks).has(sdkId)) {
				sdkConsentUpdates.put(sdkId, consent);
				OTLogger.b(3, "OTCMP", "updateSDKConsentStatus: " + consent + " for " + sdkId + " , " + sdkConsentUpdates);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * With applyUpdates false, status is written to every eligible group, SDK and tracked
	 * legitimate-interest entry; with it true, only the staged choices are written. In both modes,
	 * changes are recorded before the maps are overwritten.
	 */
	public void applyConsentStatus(int status, boolean applyUpdates, boolean preserveLegitInterest) {
		try {
			JSONObject noToggleSdks = (JSONObject) this.noToggleSdks;
			JSONObject alwaysActiveSdks = (JSONObject) this.alwaysActiveSdks;
			JSONObject alwaysActiveGroups = (JSONObject) this.alwaysActiveGroups;
			JSONObject sdkConsentUpdates = (JSONObject) this.sdkConsentUpdates;
			JSONObject consentStatusMap = (JSONObject) this.consentStatusMap;
			JSONObject sdkIds = (JSONObject) this.sdkIds;
			JSONObject liStatusMap = (JSONObject) this.liStatusMap;
			// These two maps collect only ids whose stored value differs from the new one, and
			// they are handed to ConsentHelper at the end.
			JSONObject changedGroups = new JSONObject();
			JSONObject changedSdks = new JSONObject();
			if (!applyUpdates) {
				Iterator<String> it = consentStatusMap.keys();
				while (true) {
					if (!it.hasNext()) {
						break;
					} else {
						String str = it.next();
						// recordChangedStatus must run before the put so that it compares against
						// the old value. Its filters are not the ones used for the put, so an
						// always-active group set to 1 can be reported while its stored value
						// stays.
						recordChangedStatus(str, status, changedGroups, consentStatusMap);
						if (!alwaysActiveGroups.has(str) && ((CmpProfileStore) ((LazyValue) this.consentFilter).getValue()).checkAgeGate(str)) {
							// Puts here only replace values of keys that already exist, so
							// iterating the same map's keys stays valid.
							consentStatusMap.put(str, status);
						}
					}
				}
				Iterator keys = liStatusMap.keys();
				while (true) {
					if (!keys.hasNext()) {
						break;
					} else {
						String str = (String) keys.next();
						// Keys come from liStatusMap itself, so an entry counts as tracked unless
						// it holds -1 or a non-number; such an entry is still tracked if it passes
						// the age gate.
						boolean tracked = liStatusMap.optInt(str, -1) != -1 || ((CmpProfileStore) ((LazyValue) this.consentFilter).getValue()).checkAgeGate(str);
						// preserveLegitInterest only shields entries from a withdrawal. For
						// example, status 0 with preserve true leaves every entry as it is, while
						// status 1 or preserve false writes the status.
						if (tracked && (status == 1 || !preserveLegitInterest)) {
							liStatusMap.put(str, status);
						}
					}
				}
				Iterator keys2 = sdkIds.keys();
				while (true) {
					if (!keys2.hasNext()) {
						break;
					} else {
						String sdkId = (String) keys2.next();
						// The SDK pass has no age-gate step of its own, but recordChangedStatus
						// still applies checkAgeGate before it reports an SDK as changed.
						recordChangedStatus(sdkId, status, changedSdks, sdkIds);
						if (!alwaysActiveSdks.has(sdkId) && !noToggleSdks.has(sdkId)) {
							sdkIds.put(sdkId, status);
						}
					}
				}
			} else {
				JSONObject groupConsentUpdates = (JSONObject) this.groupConsentUpdates;
				JSONObject groupLiUpdates = (JSONObject) this.groupLiUpdates;
				Iterator<String> it2 = groupConsentUpdates.keys();
				while (true) {
					if (!it2.hasNext()) {
						break;
					} else {
						String str2 = it2.next();
						// optBoolean with default false turns a staged true into 1 and anything
						// else into 0. For example, {"G1": true} stores 1 for G1 if G1 is
						// eligible.
						int groupStatus = groupConsentUpdates.optBoolean(str2, false) ? 1 : 0;
						recordChangedStatus(str2, groupStatus, changedGroups, consentStatusMap);
						if (!alwaysActiveGroups.has(str2) && ((CmpProfileStore) ((LazyValue) this.consentFilter).getValue()).checkAgeGate(str2)) {
							consentStatusMap.put(str2, groupStatus);
						}
					}
				}
				Iterator keys3 = groupLiUpdates.keys();
				while (true) {
					if (!keys3.hasNext()) {
						break;
					} else {
						String str3 = (String) keys3.next();
						int liStatus = groupLiUpdates.optBoolean(str3, false) ? 1 : 0;
						// A staged legitimate-interest choice is skipped only when the id is
						// untracked and fails the age gate; otherwise it is written, which can add
						// a new key. These ids never go through recordChangedStatus, so they never
						// appear in changedGroups.
						if (liStatusMap.optInt(str3, -1) == -1 && !((CmpProfileStore) ((LazyValue) this.consentFilter).getValue()).checkAgeGate(str3)) {
							continue;
						}
						liStatusMap.put(str3, liStatus);
					}
				}
				Iterator keys4 = sdkConsentUpdates.keys();
				while (true) {
					if (!keys4.hasNext()) {
						break;
					} else {
						String str4 = (String) keys4.next();
						int optBoolean = sdkConsentUpdates.optBoolean(str4, false) ? 1 : 0;
						recordChangedStatus(str4, optBoolean, changedSdks, sdkIds);
						if (!alwaysActiveSdks.has(str4) && !noToggleSdks.has(str4)) {
							sdkIds.put(str4, optBoolean);
						}
					}
				}
			}
			// Only the three status maps are written back; the always-active and no-toggle maps
			// are loaded by the constructor and left untouched here. apply updates memory at once
			// and writes to disk later.
			SharedPreferences preferences = (SharedPreferences) this.preferences;
			SharedPreferences.Editor editor = null;
			if (preferences != null) {
				editor = preferences.edit();
			}
			// With no preferences object, nothing is persisted, but the change sets below are
			// still passed on.
			if (editor != null) {
				editor.putString("OT_CMP_CONSENT_STATUS_MAP", consentStatusMap.toString());
				editor.putString("OT_CMP_LI_STATUS_MAP", liStatusMap.toString());
				editor.putString("OT_CMP_SDK_IDS", sdkIds.toString());
				editor.apply();
			}
			// A new ConsentHelper on the stored context receives changedGroups first and
			// changedSdks second; either may be an empty JSONObject.
			ConsentHelper consentUpdater = new ConsentHelper((Context) this.context);
			consentUpdater.t(changedGroups);
			consentUpdater.m(changedSdks);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	public ConsentPreferences(Context context) {
		super();
		try {
			Checks.checkParameter(context, "ctx");
			// Every map starts empty, so a key missing from storage leaves an empty JSONObject
			// rather than null, and the membership tests in the other methods don't need null
			// checks.
			this.groupConsentUpdates = new JSONObject();
			this.groupLiUpdates = new JSONObject();
			this.consentStatusMap = new JSONObject();
			this.liStatusMap = new JSONObject();
			this.alwaysActiveSdks = new JSONObject();
			this.noToggleSdks = new JSONObject();
			this.sdkConsentUpdates = new JSONObject();
			this.sdkIds = new JSONObject();
			this.alwaysActiveGroups = new JSONObject();
			com.lansano.otpublishers.headless.cmp.b cmpStoreFactory = new com.lansano.otpublishers.headless.cmp.b(context, 1);
			// The filter object is built lazily, so the store factory only runs the first time
			// consentFilter is read.
			this.consentFilter = new LazyValue(cmpStoreFactory);
			this.groupConsentUpdates = new JSONObject();
			this.groupLiUpdates = new JSONObject();
			this.context = context;

			// Resolve the preferences of the active profile when multi-profile is enabled
			SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
			boolean cmpMode = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
			SharedPreferences cmpProfilePreferences;
			SharedPreferences profilePreferences;
			boolean multiProfile;
			// The labelled block lets the first branch skip the fallback. When flag b.a_2 is set
			// and the multi-profile check passes, a profile object is built with last argument 0.
			// Otherwise, if the check passes, it is built with 1. Otherwise the default-user file
			// is kept.
			resolveProfile: {
				if (cmpMode) {
					SharedPreferences defaultUserPreferences = (cmpMode ? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0)
							: new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
					if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
						String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
						cmpProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 0);
						profilePreferences = null;
						multiProfile = true;
						break resolveProfile;
					}
				}
				SharedPreferences defaultUserPreferences = (com.lansano.otpublishers.headless.Internal.Helper.b.a_2
						? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0) : new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
				if (!com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
					multiProfile = false;
					cmpProfilePreferences = null;
					profilePreferences = null;
				} else {
					String profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, profileId, 1);
					cmpProfilePreferences = null;
					multiProfile = true;
				}
			}
			// The same flag chooses which of the two profile objects replaces the default file,
			// and the choice becomes this.preferences.
			if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && multiProfile) {
				sharedPreferences = cmpProfilePreferences;
			} else if (multiProfile) {
				sharedPreferences = profilePreferences;
			}
			this.preferences = sharedPreferences;

			// The resolution is repeated for reading, so with the same flag and settings the maps
			// are loaded from the same profile that applyConsentStatus writes to.
			SharedPreferences statusPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
			boolean cmpModeForStatus = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
			SharedPreferences cmpStatusPreferences;
			SharedPreferences profileStatusPreferences;
			boolean multiProfileForStatus = false;
			resolveStatusProfile: {
				if (cmpModeForStatus) {
					SharedPreferences defaultUserPreferences = (cmpModeForStatus ? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0)
							: new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
					if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
						String profileId = statusPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						OTLogger.b(3, "OTCMP", "activeprofileId = " + profileId);
						cmpStatusPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, statusPreferences, profileId, 0);
						multiProfileForStatus = true;
						profileStatusPreferences = null;
						break resolveStatusProfile;
					}
				}
				SharedPreferences defaultUserPreferences = (com.lansano.otpublishers.headless.Internal.Helper.b.a_2
						? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0) : new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
				if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
					String profileId = statusPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
					profileStatusPreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, statusPreferences, profileId, 1);
					multiProfileForStatus = true;
				} else {
					profileStatusPreferences = null;
				}
				cmpStatusPreferences = null;
			}
			if (com.lansano.otpublishers.headless.Internal.Helper.b.a_2 && multiProfileForStatus) {
				statusPreferences = cmpStatusPreferences;
			} else if (multiProfileForStatus) {
				statusPreferences = profileStatusPreferences;
			}
			Checks.checkExpression(statusPreferences, "getSharedPreferences(...)");
			// Each map is replaced only when its stored string is non-empty. Malformed JSON throws
			// JSONException, which sneakyThrow rethrows, so construction fails.
			String consentStatusJson = statusPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", "");
			if (consentStatusJson != null && consentStatusJson.length() != 0) {
				this.consentStatusMap = new JSONObject(consentStatusJson);
			}
			String liStatusJson = statusPreferences.getString("OT_CMP_LI_STATUS_MAP", "");
			if (liStatusJson != null && liStatusJson.length() != 0) {
				this.liStatusMap = new JSONObject(liStatusJson);
			}
			String sdkIdsJson = statusPreferences.getString("OT_CMP_SDK_IDS", "");
			if (sdkIdsJson != null && sdkIdsJson.length() != 0) {
				this.sdkIds = new JSONObject(sdkIdsJson);
			}
			String alwaysActiveGroupsJson = statusPreferences.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", "");
			if (alwaysActiveGroupsJson != null && alwaysActiveGroupsJson.length() != 0) {
				this.alwaysActiveGroups = new JSONObject(alwaysActiveGroupsJson);
			}
			String alwaysActiveSdksJson = statusPreferences.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "");
			if (alwaysActiveSdksJson != null && alwaysActiveSdksJson.length() != 0) {
				this.alwaysActiveSdks = new JSONObject(alwaysActiveSdksJson);
			}
			String noToggleSdksJson = statusPreferences.getString("OT_CMP_NO_TOGGLE_SDKS", "");
			if (noToggleSdksJson != null && noToggleSdksJson.length() != 0) {
				this.noToggleSdks = new JSONObject(noToggleSdksJson);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * For each group, either its legitimate interest or its consent is updated, never both. In
	 * consent mode, the same choice then goes to every SDK listed for the group; in
	 * legitimate-interest mode, no SDK is touched.
	 */
	public void applyGroupsConsent(JSONArray groups, boolean consent, boolean legitInterest, OTPublishersHeadlessSDK sdk) throws JSONException {
		Checks.checkParameter(sdk, "sdk");
		int iLength = groups.length();
		for (int i = 0; i < iLength; i++) {
			// getJSONObject and getString throw JSONException when an element isn't an object or
			// has no groupId, which stops the loop part-way through the array.
			JSONObject group = groups.getJSONObject(i);
			// optInt defaults to 0, so a group missing both fields counts as toggleable. For
			// example, consentToggleStatus 2 or consentStatus -1 makes the group skip consent
			// mode.
			boolean toggleable = group.optInt("consentToggleStatus") != 2 && group.optInt("consentStatus") > -1;
			String string = group.getString("groupId");
			if (legitInterest) {
				// A negative local legitimate-interest value leaves the purpose unchanged.
				if (sdk.getPurposeLegitInterestLocal(string) >= 0) {
					sdk.updatePurposeLegitInterest(string, consent);
				}
			} else if (toggleable) {
				sdk.updatePurposeConsent(string, consent);
				Checks.checkNotNull(string);
				Context context = (Context) this.context;
				new JSONObject();

				// The names built at 316 and 349 are the same string; the one at 383 adds the dot
				// before OT_CMP_DEFAULT_USER. Each block starts its builder from the OT_CMP_USER.
				// prefix or the OTT_USER_ prefix, depending on the flag, and uses n() when o()
				// returns null for the profile id.
				SharedPreferences ottPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0);
				boolean cmpMode = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
				resolveOttProfile: {
					if (cmpMode) {
						SharedPreferences defaultUserPreferences = (cmpMode ? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0)
								: new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
						if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
							String profileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							StringBuilder builder = com.lansano.otpublishers.headless.Internal.Helper.d.c(3, "activeprofileId = ", profileId, "OTCMP",
									"com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
							com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
							String profileName = profileHelper.o(profileId);
							if (profileName == null) {
								profileName = profileHelper.n();
							}
							com.lansano.otpublishers.headless.Internal.Helper.d.g(builder, profileName, context, 0, ottPreferences);
							break resolveOttProfile;
						}
					}
					SharedPreferences defaultUserPreferences = (com.lansano.otpublishers.headless.Internal.Helper.b.a_2
							? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0) : new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
					if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
						String profileId = ottPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
						com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
						String profileName = profileHelper.o(profileId);
						if (profileName == null) {
							profileName = profileHelper.n();
						}
						com.lansano.otpublishers.headless.Internal.Helper.d.g(builder, profileName, context, 0, ottPreferences);
					}
				}

				SharedPreferences ottPreferences2 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
						.concat("OTT_DEFAULT_USER"), 0);
				boolean cmpMode2 = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
				resolveOttProfile2: {
					if (cmpMode2) {
						SharedPreferences defaultUserPreferences = (cmpMode2 ? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0)
								: new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
						if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
							String profileId = ottPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
							StringBuilder builder = com.lansano.otpublishers.headless.Internal.Helper.d.c(3, "activeprofileId = ", profileId, "OTCMP",
									"com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
							com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
							String profileName = profileHelper.o(profileId);
							if (profileName == null) {
								profileName = profileHelper.n();
							}
							com.lansano.otpublishers.headless.Internal.Helper.d.g(builder, profileName, context, 0, ottPreferences2);
							break resolveOttProfile2;
						}
					}
					SharedPreferences defaultUserPreferences = (com.lansano.otpublishers.headless.Internal.Helper.b.a_2
							? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0) : new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
					if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
						String profileId = ottPreferences2.getString("OT_ACTIVE_PROFILE_ID", "");
						StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
						com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
						String profileName = profileHelper.o(profileId);
						if (profileName == null) {
							profileName = profileHelper.n();
						}
						com.lansano.otpublishers.headless.Internal.Helper.d.g(builder, profileName, context, 0, ottPreferences2);
					}
				}

				SharedPreferences cmpPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference"
						.concat(".OT_CMP_DEFAULT_USER"), 0);
				boolean cmpMode3 = com.lansano.otpublishers.headless.Internal.Helper.b.a_2;
				resolveCmpProfile: {
					if (cmpMode3) {
						SharedPreferences defaultUserPreferences = (cmpMode3 ? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0)
								: new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
						if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
							String profileId = cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
							StringBuilder builder = com.lansano.otpublishers.headless.Internal.Helper.d.c(3, "activeprofileId = ", profileId, "OTCMP",
									"com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
							com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
							String profileName = profileHelper.o(profileId);
							if (profileName == null) {
								profileName = profileHelper.n();
							}
							com.lansano.otpublishers.headless.Internal.Helper.d.g(builder, profileName, context, 0, cmpPreferences);
							break resolveCmpProfile;
						}
					}
					SharedPreferences defaultUserPreferences = (com.lansano.otpublishers.headless.Internal.Helper.b.a_2
							? new PreferenceStore(".OT_CMP_DEFAULT_USER", context, 0) : new PreferenceStore("OTT_DEFAULT_USER", context, 0)).getPreferences();
					if (com.lansano.otpublishers.headless.Internal.Helper.d.h(Boolean.FALSE, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
						String profileId = cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
						StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
						com.lansano.otpublishers.headless.Internal.profile.b profileHelper = new com.lansano.otpublishers.headless.Internal.profile.b(context);
						String profileName = profileHelper.o(profileId);
						if (profileName == null) {
							profileName = profileHelper.n();
						}
						com.lansano.otpublishers.headless.Internal.Helper.d.g(builder, profileName, context, 0, cmpPreferences);
					}
				}

				// The returned string is read as a JSON object keyed by group id. An empty string,
				// a missing group or a parse error leaves groupSdks as an empty array, so no SDK
				// is updated.
				String sdksByGroupJson = com.lansano.otpublishers.headless.Internal.Helper.b.d0(context);
				JSONArray groupSdks = new JSONArray();
				boolean isEmpty = CommonUtils.isNullOrEmpty(sdksByGroupJson);
				if (!isEmpty) {
					try {
						JSONArray foundSdks;
						JSONObject sdksByGroup = new JSONObject(sdksByGroupJson);
						if (sdksByGroup.has(string)) {
							Object groupValue = sdksByGroup.get(string);
							// Going through toString lets the entry be either a JSONArray or a
							// string holding one. For example, the string ["s1","s2"] yields two
							// ids.
							foundSdks = new JSONArray(groupValue.toString());
						} else {
							foundSdks = groupSdks;
						}
						groupSdks = foundSdks;
					} catch (JSONException e) {
						com.lansano.otpublishers.headless.Internal.Helper.d.f("Error while fetching Sdks by group : ", e, 6, "SdkListHelper");
					}
				}
				OTLogger.b(4, "OneTrust", "SDKs of group : " + string + " is " + groupSdks);
				int length2 = groupSdks.length();
				// A failure for one SDK is logged and the loop goes on, so later SDKs in the group
				// are still updated.
				for (int i5 = 0; i5 < length2; i5++) {
					try {
						sdk.updateSDKConsentStatus(groupSdks.get(i5).toString(), consent);
					} catch (JSONException e2) {
						com.lansano.otpublishers.headless.Internal.Helper.d.e("Error in setting group sdk status ", e2.getMessage(), "OneTrust");
					}
				}
			}
		}
	}
	/**
	 * Adds id to changes only when statusMap already holds it with a different int. For example,
	 * stored 0 and status 1 record 1, while an absent id or an equal value records nothing.
	 * Always-active ids are skipped only for status 0, and no-toggle and age-gated ids are skipped
	 * for any status, whichever map is passed.
	 */
	public void recordChangedStatus(String id, int status, JSONObject changes, JSONObject statusMap) throws JSONException {
		if (status != 0 || !(((JSONObject) this.alwaysActiveSdks).has(id) || ((JSONObject) this.alwaysActiveGroups).has(id))) {
			if (!((JSONObject) this.noToggleSdks).has(id)) {
				if (((CmpProfileStore) ((LazyValue) this.consentFilter).getValue()).checkAgeGate(id)) {
					// getInt throws JSONException when the stored value isn't numeric, and the
					// exception propagates to the caller.
					if (statusMap.has(id) && statusMap.getInt(id) != status) {
						changes.put(id, status);
					}
				}
			}
		}
	}
	/**
	 * Builds the UI-property form of this class: variant 2 holds property values, and any other
	 * variant holds the corner treatments, corner sizes and edges of a shape. Only the default
	 * layout matches the casts in buildSnapshot.
	 */
	public ConsentPreferences(int variant) {
		super();
		switch (variant) {
			case 2:
				// Variant 2 leaves context, preferences and the group fields null, so
				// getBackgroundColorCode returns null for it.
				this.liStatusMap = new PropertyValue();
				this.alwaysActiveSdks = new PropertyValue();
				this.noToggleSdks = new PropertyValue();
				this.sdkConsentUpdates = new PropertyValue();
				this.sdkIds = new PropertyValue();
				this.alwaysActiveGroups = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.h(0);
				this.consentFilter = new com.lansano.otpublishers.headless.cmp.ui.uiproperty.g();
				return;
			default:
				// The shape form: four corner treatments, four corner sizes and four edges.
				this.context = new RoundedCornerTreatment();
				this.groupConsentUpdates = new RoundedCornerTreatment();
				this.groupLiUpdates = new RoundedCornerTreatment();
				this.consentStatusMap = new RoundedCornerTreatment();
				// Zero absolute sizes make every corner square, whatever the rounded treatment.
				this.liStatusMap = new AbsoluteCornerSize(0.0f);
				this.alwaysActiveSdks = new AbsoluteCornerSize(0.0f);
				this.noToggleSdks = new AbsoluteCornerSize(0.0f);
				this.sdkConsentUpdates = new AbsoluteCornerSize(0.0f);
				this.sdkIds = new EdgeTreatment();
				this.alwaysActiveGroups = new EdgeTreatment();
				this.preferences = new EdgeTreatment();
				this.consentFilter = new EdgeTreatment();
				return;
		}
	}
	/**
	 * The vendor details' summary title and description (variant 2, as parseVendorListUi fills
	 * liStatusMap and noToggleSdks), under the names the vendor details lists read.
	 */
	public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue detailsSummaryTitleTextProperty;
	public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue detailsSummaryDescriptionTextProperty;

	/** Passes a group's choice on to its sub-groups (applyGroupsConsent). */
	public void updateChildrenConsent(JSONArray children, boolean consent, boolean legitInterest, OTPublishersHeadlessSDK sdk) throws JSONException {
		// Delegates with no extra checks, so the rules and exceptions of applyGroupsConsent apply
		// unchanged.
		applyGroupsConsent(children, consent, legitInterest, sdk);
	}

	/**
	 * Every field stays null until assigned directly.
	 */
	public ConsentPreferences() {}
	/**
	 * Corners and sizes go clockwise from top-left and edges go top, right, bottom, left. An
	 * object from the Context constructor fails the first cast, because context holds a Context.
	 */
	public ShapeAppearanceModel buildSnapshot() {
		return ShapeAppearanceModel.builder()
				.setTopLeftCorner((CornerTreatment) this.context)
				.setTopRightCorner((CornerTreatment) this.groupConsentUpdates)
				.setBottomRightCorner((CornerTreatment) this.groupLiUpdates)
				.setBottomLeftCorner((CornerTreatment) this.consentStatusMap)
				.setTopLeftCornerSize((CornerSize) this.liStatusMap)
				.setTopRightCornerSize((CornerSize) this.alwaysActiveSdks)
				.setBottomRightCornerSize((CornerSize) this.noToggleSdks)
				.setBottomLeftCornerSize((CornerSize) this.sdkConsentUpdates)
				.setTopEdge((EdgeTreatment) this.sdkIds)
				.setRightEdge((EdgeTreatment) this.alwaysActiveGroups)
				.setBottomEdge((EdgeTreatment) this.preferences)
				.setLeftEdge((EdgeTreatment) this.consentFilter)
				.build();
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call sites, so the cast is unchecked and the
		// original Throwable leaves unchanged. The declared return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

	/**
	 * Vendor details form (variant 2, as CmpJsonParser.parseVendorListUi and the app's vendor
	 * details theme fill it): the detail summary's description text, the background colour and
	 * the back button; null where this object holds something else.
	 */
	public com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue getDetailsSummaryDescriptionTextProperty() {
		// The instanceof test makes the getter return null instead of throwing when noToggleSdks
		// holds a map, a size or a PropertyValue.
		return noToggleSdks instanceof com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue
				? (com.lansano.otpublishers.headless.cmp.ui.uiproperty.LabelValue) noToggleSdks : null;
	}

	public String getBackgroundColorCode() {
		// In the Context form, context holds a Context, and in the shape form a corner treatment,
		// so both return null here.
		return context instanceof String ? (String) context : null;
	}

	public com.lansano.otpublishers.headless.cmp.ui.uiproperty.BackButtonProperty getBackButtonProperty() {
		// Returns null in the Context form, where consentFilter holds a LazyValue, and in the
		// shape form, where it holds an EdgeTreatment.
		return consentFilter instanceof com.lansano.otpublishers.headless.cmp.ui.uiproperty.BackButtonProperty
				? (com.lansano.otpublishers.headless.cmp.ui.uiproperty.BackButtonProperty) consentFilter : null;
	}
}
