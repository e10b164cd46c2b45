/*
 * Builds the settings screen as one list of header and item rows and sets it on uiState when the
 * view model is created. Each row carries a position, and the list is sorted by it. Titles come
 * from string resources, the account row shows the signed-in login and the about row shows the app
 * version. Each event is handed to a click task launched on the main dispatcher.
 */
package com.ixlator.android.vizmangalib.settings.viewmodel

import android.content.pm.PackageManager
import android.os.Build
import com.viz.wsj.android.R
import unnamed.AndroidResourceProvider
import unnamed.AuthManager
import unnamed.BaseViewModel
import unnamed.CoroutineUtils
import unnamed.MainDispatcherHolder
import unnamed.ResourceProvider
import unnamed.SettingsItem
import unnamed.SettingsItemClickTask
import unnamed.SettingsItemId
import unnamed.SettingType.HEADER
import unnamed.SettingType.ITEM
import unnamed.SettingsListEvent
import unnamed.SettingsListState
import unnamed.TextChecks
import unnamed.ViewModelScopes
import unnamed.SettingItem as SettingsItem

class SettingsListViewModel(val resources: ResourceProvider, val auth: AuthManager) : BaseViewModel() {

    init {
        // buildItems runs during construction, so resources and auth must already be usable here,
        // and nothing in this class builds the list again when the login changes.
        val item = SettingsListState(buildItems())
        uiState.setValue(item)
    }

    /**
     * An argument that is not a SettingsListEvent fails the cast and throws before the task is
     * launched.
     */
    override fun onEvent(event: Any?) {
        val settingsEvent = event as SettingsListEvent
        CoroutineUtils.launch(
            ViewModelScopes.of(this),
            MainDispatcherHolder.dispatcher,
            block = SettingsItemClickTask(this, settingsEvent, null)
        )
    }

    fun buildItems(): List<SettingsItem> {
        // The cast throws ClassCastException unless the provider is an AndroidResourceProvider,
        // whose context is needed for the version lookup below.
        val provider = resources as AndroidResourceProvider

        val mainList = mutableListOf(
            //Header
            SettingsItem(HEADER, 0),
            //Account
            SettingsItem(
                ITEM, 1,
                id = SettingsItemId.ACCOUNT,
                title = provider.getString(R.string.settings_title_account),
                value = if (!TextChecks.isBlank(auth.user.id)) {
                    // With a non-blank user id the value is the login in parentheses, such as
                    // "(reader1)". A blank login is replaced from the "login" preference, or by an
                    // empty string, which gives "()".
                    val login = if (TextChecks.isBlank(auth.user.login)) {
                        // Fall back to the stored login and keep it on the user
                        val storedLogin = auth.preferences.getString("login", null) ?: ""
                        // Writing the fallback onto auth.user means that building the list also
                        // changes shared auth state.
                        auth.user.login = storedLogin
                        storedLogin
                    } else {
                        auth.user.login
                    }
                    "($login)"
                } else {
                    provider.getString(R.string.account_settings_login)
                }
            ),
            //SJ
            SettingsItem(
                ITEM, 2,
                id = SettingsItemId.SJ,
                title = provider.getString(R.string.settings_title_sj)
            ),
            //Header
            SettingsItem(HEADER, 3),
            //Continue Reading
            SettingsItem(
                ITEM, 4,
                id = SettingsItemId.CONTINUE_READING,
                title = provider.getString(R.string.settings_title_continue_reading)
            ),
            //Theme
            SettingsItem(
                ITEM, 5,
                id = SettingsItemId.THEME,
                title = provider.getString(R.string.settings_title_theme)
            ),
            //Rate This App
            SettingsItem(
                ITEM, 6,
                id = SettingsItemId.REVIEW,
                title = provider.getString(R.string.settings_rate_this_app)
            ),
        )

        // The downloads row at position 7 exists only on Android 8.0 (API 26) and later. Below
        // that the list has 13 rows, with positions 0 to 6 and 8 to 13.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mainList.add(
                SettingsItem(
                    ITEM, 7,
                    id = SettingsItemId.DOWNLOADS,
                    title = provider.getString(R.string.settings_storage_activity_name)
                )
            )
        }

        val context = provider.context
        mainList.apply {
            add(SettingsItem(HEADER, 8))
            add(SettingsItem(ITEM, 9, SettingsItemId.FEEDBACK, provider.getString(R.string.settings_title_feedback)))
            // The version falls back to "0.0" when versionName is null and to "1.0" when the
            // lookup throws NameNotFoundException. A trailing space is kept, as in "(Version 2.1)
            // ".
            add(
                SettingsItem(
                    ITEM, 10,
                    id = SettingsItemId.ABOUT,
                    title = provider.getString(R.string.settings_title_about),
                    value = "(Version ${
                        try {
                            context.packageManager.getPackageInfo(
                                context.packageName,
                                0
                            ).versionName ?: "0.0"
                        } catch (e: PackageManager.NameNotFoundException) {
                            "1.0"
                        }
                    }) "
                )
            )
            add(
                SettingsItem(
                    ITEM, 11,
                    id = SettingsItemId.RATINGS,
                    title = provider.getString(R.string.settings_title_ratings)
                )
            )
            add(
                SettingsItem(
                    ITEM, 12,
                    id = SettingsItemId.COPYRIGHTS,
                    title = provider.getString(R.string.settings_title_copyrights)
                )
            )
            add(
                SettingsItem(
                    ITEM, 13,
                    id = SettingsItemId.PRIVACY,
                    title = provider.getString(R.string.settings_title_privacy)
                )
            )
        }

        // Sorting by position makes the result independent of the order the rows were added in.
        // Positions are already added in rising order, so the sequence stays the same.
        return mainList.sortedWith(compareBy<SettingsItem> { it.position }).toList()

    }

}
