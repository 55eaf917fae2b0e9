package unnamed;

/**
 * Written for this build from its one caller, DialogResetPassword: the password rule of the app's
 * password fields (EnhancedInputPassword.validatePassword): 8 to 20 characters with a digit, an
 * upper case letter and a special character.
 */
public final class PasswordValidator {

    public static final class Result {
        public final boolean valid;

        public Result(boolean valid) {
            this.valid = valid;
        }

        public boolean isValid() {
            return valid;
        }
    }

    public Result validate(String password) {
        return new Result(password.matches("((?=.*\\d)(?=.*[A-Z])(?=.*[!@#$*?\\-/:;\\(\\)&\\\"\\.,'\\[\\]{}%^+=_|~<>\\\\]).{8,20})"));
    }
}
