/*
 * Request bean for isXRefIDUnique; its only field is the XRefID byte array.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class IsXRefIDUnique implements java.io.Serializable {
    private byte[] XRefID;

    public IsXRefIDUnique() {
    }

    public byte[] getXRefID() {
        return XRefID;
    }

    public void setXRefID(byte[] XRefID) {
        this.XRefID = XRefID;
    }
}
