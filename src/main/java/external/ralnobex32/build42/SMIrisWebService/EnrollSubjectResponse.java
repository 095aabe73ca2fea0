/*
 * Reply bean for enrollSubject: the server's SuccessCode plus two arrays of IrisMatchResult, held
 * as plain bean properties.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class EnrollSubjectResponse implements java.io.Serializable {
    private SuccessCode _return;
    private IrisMatchResult[] matchResults1;
    /**
     * Both arrays are null until set, and the getters hand back whatever was stored without
     * substituting an empty array.
     */
    private IrisMatchResult[] matchResults2;

    public EnrollSubjectResponse() {
    }

    public SuccessCode get_return() {
        return _return;
    }

    public void set_return(SuccessCode _return) {
        this._return = _return;
    }

    public IrisMatchResult[] getMatchResults1() {
        return matchResults1;
    }

    public void setMatchResults1(IrisMatchResult[] matchResults1) {
        this.matchResults1 = matchResults1;
    }

    public IrisMatchResult[] getMatchResults2() {
        return matchResults2;
    }

    public void setMatchResults2(IrisMatchResult[] matchResults2) {
        this.matchResults2 = matchResults2;
    }
}
