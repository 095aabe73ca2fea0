/*
 * Request bean for enrollSubject, holding an imager identifier, an EnrollMode, the XRefID bytes,
 * two arrays of iris data blocks and a result cap. All are plain get and set properties that Axis
 * serializes as a bean.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class EnrollSubject implements java.io.Serializable {
    private String imagerIdentifier;
    private EnrollMode mode;
    /**
     * The setter stores the caller's array reference, so changes made to it before the call is
     * sent go out with the request.
     */
    private byte[] XRefID;
    private _IrisData[] irisBlob1;
    private _IrisData[] irisBlob2;
    /**
     * A primitive int cannot be null, so if setMaxMatchResults is never called the value is 0.
     */
    private int maxMatchResults;

    public EnrollSubject() {
    }

    public String getImagerIdentifier() {
        return imagerIdentifier;
    }

    public void setImagerIdentifier(String imagerIdentifier) {
        this.imagerIdentifier = imagerIdentifier;
    }

    public EnrollMode getMode() {
        return mode;
    }

    public void setMode(EnrollMode mode) {
        this.mode = mode;
    }

    public byte[] getXRefID() {
        return XRefID;
    }

    public void setXRefID(byte[] XRefID) {
        this.XRefID = XRefID;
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

    public int getMaxMatchResults() {
        return maxMatchResults;
    }

    public void setMaxMatchResults(int maxMatchResults) {
        this.maxMatchResults = maxMatchResults;
    }
}
