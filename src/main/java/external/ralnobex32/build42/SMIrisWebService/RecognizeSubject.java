/*
 * Request bean for recognizeSubject: an imager identifier, two arrays of iris data blocks, a
 * RecognizeMode, a RecognizeScope and a result cap. All are plain get and set properties that Axis
 * serializes as a bean.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class RecognizeSubject implements java.io.Serializable {
    private String imagerIdentifier;
    private _IrisData[] irisBlob1;
    private _IrisData[] irisBlob2;
    /**
     * Mode and scope stay null until set, because the constructor fills in nothing.
     */
    private RecognizeMode mode;
    private RecognizeScope scope;
    /**
     * A primitive int cannot be null, so an unset cap reads as 0.
     */
    private int maxMatchResults;

    public RecognizeSubject() {
    }

    public String getImagerIdentifier() {
        return imagerIdentifier;
    }

    public void setImagerIdentifier(String imagerIdentifier) {
        this.imagerIdentifier = imagerIdentifier;
    }

    public _IrisData[] getIrisBlob1() {
        return irisBlob1;
    }

    public void setIrisBlob1(_IrisData[] irisBlob1) {
        this.irisBlob1 = irisBlob1;
    }

    public _IrisData[] getIrisBlob2() {
        return irisBlob2;
    }

    public void setIrisBlob2(_IrisData[] irisBlob2) {
        this.irisBlob2 = irisBlob2;
    }

    public RecognizeMode getMode() {
        return mode;
    }

    public void setMode(RecognizeMode mode) {
        this.mode = mode;
    }

    public RecognizeScope getScope() {
        return scope;
    }

    public void setScope(RecognizeScope scope) {
        this.scope = scope;
    }

    public int getMaxMatchResults() {
        return maxMatchResults;
    }

    public void setMaxMatchResults(int maxMatchResults) {
        this.maxMatchResults = maxMatchResults;
    }
}
