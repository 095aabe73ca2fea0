/*
 * Reply bean for deleteSubject; the server's SuccessCode is its only content, read through
 * get_return.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class DeleteSubjectResponse implements java.io.Serializable {
    private SuccessCode _return;

    public DeleteSubjectResponse() {
    }

    public SuccessCode get_return() {
        return _return;
    }

    public void set_return(SuccessCode _return) {
        this._return = _return;
    }
}
