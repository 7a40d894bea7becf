// Stand-in for the app's own server (stubs/server): a refused request, answered as
// {"status":<code>,"error":<message>,"data":null}. The app shows the message (BaseVMRepository.executeResponse).
package com.fenrivel.stub.server;

public final class ApiError extends Exception {

    // Codes the app names (com/androidnetworking/http/ErrorCode.java, HttpConstants.kt) or reacts to by number.
    /** Login by password or code for an account that does not exist: the login screens offer to sign up. */
    public static final int ACCOUNT_NOT_REGISTERED = 1006;
    public static final int PASSWORD_NOT_EQUAL = 1008;
    /** Registering an account that exists (LoginRepository.register posts bind1009Failure). */
    public static final int USER_HAD_EXISTS = 1009;
    public static final int VERIFICATION_CODE_EXPIRE = 1011;
    public static final int VERIFICATION_CODE_ERROR = 1012;
    /** A code asked for to register a phone/email that is already registered. */
    public static final int ERROR_HAS_BEEN_REGISTER = 1101;
    /** The account is banned for good / until a time (BaseVMRepository.executeResponse opens BanAccountActivity). */
    public static final int BANNED_FOREVER = 1025;
    public static final int BANNED_TEMPORARY = 1026;

    // Codes the app has no name for: it only shows their message.
    public static final int BAD_PARAMETER = 1000;
    /** No token, or one that is unknown, revoked or expired. */
    public static final int NOT_LOGGED_IN = 1003;
    public static final int WRONG_PASSWORD = 1007;
    public static final int NICKNAME_TAKEN = 1013;
    /** No handler for the path (also answered with HTTP 404). */
    public static final int NO_SUCH_ENDPOINT = 404;

    public final int status;
    /** The envelope's "data" of the refusal, or null. */
    public final com.google.gson.JsonElement data;

    public ApiError(int status, String message) {
        this(status, message, null);
    }

    public ApiError(int status, String message, com.google.gson.JsonElement data) {
        super(message);
        this.status = status;
        this.data = data;
    }

    public static ApiError missing(String name) {
        return new ApiError(BAD_PARAMETER, "Missing parameter: " + name);
    }
}
