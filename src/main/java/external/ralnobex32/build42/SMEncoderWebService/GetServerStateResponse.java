/*
 * Answer bean for GetServerState, holding an EncoderSuccessCode in _return and an EncoderState,
 * whose only defined value is ENCODER_STATE_READY. Both fields stay null until set.
 */
package external.ralnobex32.build42.SMEncoderWebService;

public class GetServerStateResponse implements java.io.Serializable {
    private EncoderSuccessCode _return;
    private EncoderState state;

    public GetServerStateResponse() {
    }

    public EncoderSuccessCode get_return() {
        return _return;
    }

    public void set_return(EncoderSuccessCode _return) {
        this._return = _return;
    }

    public EncoderState getState() {
        return state;
    }

    public void setState(EncoderState state) {
        this.state = state;
    }
}
