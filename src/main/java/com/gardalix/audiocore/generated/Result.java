package com.gardalix.audiocore.generated;

/**
 * Result type returned from various API functions to indicate success or failure.
 * When successful, Result has ok=true and error=0, which is defined as constant OK.
 */
public class Result {
    /**
     * Default value indicating successful operation.
     */
    public static final int OK = 0;

    /*package*/ final boolean ok;

    /*package*/ final int error;

    /*package*/ final String msg;

    /**
     * ok and error are stored independently, and nothing enforces that ok == (error == OK). Check
     * getOk() rather than inferring success from the error code.
     */
    public Result(
            boolean ok,
            int error,
            String msg) {
        this.ok = ok;
        this.error = error;
        this.msg = msg;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getOk() {
        return ok;
    }

    @Override
    public String toString() {
        // msg is printed as is, and null appears as "null".
        return "Result{" +
                "ok=" + ok +
                ",error=" + error +
                ",msg=" + msg +
                "}";
    }
}
