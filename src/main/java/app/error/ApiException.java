package app.error;

import retrofit2.HttpException;

import sg.gov.lanmerel.parking.data.HdbError;

public final class ApiException extends AppException {
    public final HdbError error;
    public final Integer errorCode;

    /**
     * errorCode is set only when the cause is an HttpException; for any other cause it stays
     * null.
     */
    public ApiException(Exception exception, HdbError hdbError) {
        this.error = hdbError;
        this.errorCode = exception instanceof HttpException ? Integer.valueOf(((HttpException) exception).code()) : null;
    }

    public ApiException() {
        this(null, null);
    }
}
