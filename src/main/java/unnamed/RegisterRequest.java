package unnamed;

import java.util.Date;

/**
 * What the register form submits: the email (also the login name), the password and its
 * confirmation, the birth date as sent (createdDate) and as a date.
 */
public final class RegisterRequest {
    public final String email;
    public final String password;
    public final String confirmPassword;
    /**
     * The birth date in the form it is sent, kept beside birthDate; nothing here checks that the
     * two agree.
     */
    public final String createdDate;
    public final Date birthDate;

    public RegisterRequest(String email, String password, String confirmPassword, String createdDate, Date birthDate) {
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.createdDate = createdDate;
        this.birthDate = birthDate;
    }
}
