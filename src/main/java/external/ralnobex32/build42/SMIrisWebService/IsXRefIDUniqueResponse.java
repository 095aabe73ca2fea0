/*
 * Reply bean for isXRefIDUnique; the server's SuccessCode is its only content.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class IsXRefIDUniqueResponse implements java.io.Serializable {
    private SuccessCode _return;

    public IsXRefIDUniqueResponse() {
    }

    public SuccessCode get_return() {
        return _return;
    }

    public void set_return(SuccessCode _return) {
        this._return = _return;
    }
}
