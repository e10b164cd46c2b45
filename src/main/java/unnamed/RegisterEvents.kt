package unnamed

import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewState
import java.util.Date

/*
 * What the register screen sends to its view model and what the view model answers
 * (RegisterEvent), and the state the screen shows.
 */

interface RegisterEvent

/** Submit the register form. */
data class SubmitEvent(val request: RegisterRequest) : RegisterEvent

/** A birth date was picked. */
data class DateEvent(val date: Date) : RegisterEvent

/** The form may be used again after a finished registration. */
object ResetEvent : RegisterEvent

/** The register screen's log-in link was tapped. */
object OpenLoginEvent : RegisterEvent

/** A registration error was shown; the form may be used again. To the series view, value: an error shows. */
object ErrorEvent : RegisterEvent, SeriesViewEvent {
    /**
     * Always true: as a series view event, this object itself means an error is shown. Being
     * const, it is inlined wherever it is read.
     */
    const val value = true
}

/** The new account is stored: registration succeeded. */
object ClearEvent : RegisterEvent

/** The server refused the registration; message is its error text, code its error code. */
data class RegisterErrorEvent @JvmOverloads constructor(@JvmField val message: String?, @JvmField val code: Int = 0) : RegisterEvent

/** The form failed validation, one message per problem. */
data class ValidationErrorsEvent(@JvmField val errors: List<String>) : RegisterEvent

/**
 * What the register screen shows: the picked birth date, the busy spinner, whether the form can be
 * used (and the date picked), and whether the registration has succeeded.
 */
data class RegisterState(
    val birthdate: String,
    val showBusySpinner: Boolean,
    val isDatePickable: Boolean,
    val isDrawable: Boolean
) : RegisterViewState {
    /** The birth date under the name the register activity reads. */
    override val birthDate: String
        get() = birthdate
}
