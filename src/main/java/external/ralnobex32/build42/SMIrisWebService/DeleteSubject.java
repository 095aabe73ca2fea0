/*
 * Request bean sent by the stub's deleteSubject call; its only field is the XRefID byte array.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class DeleteSubject implements java.io.Serializable {
    private byte[] XRefID;

    public DeleteSubject() {
    }

    public byte[] getXRefID() {
        return XRefID;
    }

    public void setXRefID(byte[] XRefID) {
        this.XRefID = XRefID;
    }
}
