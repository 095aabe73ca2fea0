/*
 * Reply bean for getServerState: a SuccessCode, a ServerState, and two limit and counter pairs for
 * enrolled subjects and encodes. All of them are plain get and set properties that Axis fills from
 * the reply.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class GetServerStateResponse implements java.io.Serializable {
    /**
     * Null until set; the constructor fills in nothing.
     */
    private SuccessCode _return;
    private ServerState state;
    /**
     * The limits and counters are independent ints that start at 0. Nothing here compares a
     * counter with its limit, so any such check is left to the caller.
     */
    private int enrollSubjectLimit;
    private int enrollEncodeLimit;
    private int enrollEncodeCounter;
    private int enrollSubjectCounter;

    public GetServerStateResponse() {
    }

    public SuccessCode get_return() {
        return _return;
    }

    public void set_return(SuccessCode _return) {
        this._return = _return;
    }

    public ServerState getState() {
        return state;
    }

    public void setState(ServerState state) {
        this.state = state;
    }

    public int getEnrollSubjectLimit() {
        return enrollSubjectLimit;
    }

    public void setEnrollSubjectLimit(int enrollSubjectLimit) {
        this.enrollSubjectLimit = enrollSubjectLimit;
    }

    public int getEnrollEncodeLimit() {
        return enrollEncodeLimit;
    }

    public void setEnrollEncodeLimit(int enrollEncodeLimit) {
        this.enrollEncodeLimit = enrollEncodeLimit;
    }

    public int getEnrollEncodeCounter() {
        return enrollEncodeCounter;
    }

    public void setEnrollEncodeCounter(int enrollEncodeCounter) {
        this.enrollEncodeCounter = enrollEncodeCounter;
    }

    public int getEnrollSubjectCounter() {
        return enrollSubjectCounter;
    }

    public void setEnrollSubjectCounter(int enrollSubjectCounter) {
        this.enrollSubjectCounter = enrollSubjectCounter;
    }
}
