package unnamed

import androidx.lifecycle.ViewModel

/**
 * The profile screen's view model: the signed-in user and whether consent management is on.
 */
class ProfileViewModel(
    @JvmField val resources: PackageInfoProvider,
    @JvmField val auth: AuthManager,
    @JvmField val consentManagementUseCase: ConsentManagementUseCase,
) : ViewModel() {

    /**
     * Signed in means a non-blank user id; an id of only spaces counts as signed out.
     */
    val isLoggedIn: Boolean
        get() = auth.user.id.isNotBlank()

    val login: String
        get() = auth.user.login

    val showsConsentSettings: Boolean
        get() = consentManagementUseCase.isConsentEnabled()
}
