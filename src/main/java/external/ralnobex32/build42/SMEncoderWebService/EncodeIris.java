/*
 * Single-image request bean for the EncodeIris operation, with the same imager identifier, purpose
 * and template format as EncodeDualIris but only one _IrisData blob. The stub sends it as the
 * EncodeIris document element and converts the answer to EncodeIrisResponse; fields start null and
 * are stored unchecked.
 */
package external.ralnobex32.build42.SMEncoderWebService;

public class EncodeIris implements java.io.Serializable {
    private String imagerIdentifier;
    private _IrisData irisBlob1;
    private EncodePurpose purpose;
    private IrisCodeFormat templateFormat;

    public EncodeIris() {
    }

    public String getImagerIdentifier() {
        return imagerIdentifier;
    }

    public void setImagerIdentifier(String imagerIdentifier) {
        this.imagerIdentifier = imagerIdentifier;
    }

    public _IrisData getIrisBlob1() {
        return irisBlob1;
    }

    public void setIrisBlob1(_IrisData irisBlob1) {
        this.irisBlob1 = irisBlob1;
    }

    public EncodePurpose getPurpose() {
        return purpose;
    }

    public void setPurpose(EncodePurpose purpose) {
        this.purpose = purpose;
    }

    public IrisCodeFormat getTemplateFormat() {
        return templateFormat;
    }

    public void setTemplateFormat(IrisCodeFormat templateFormat) {
        this.templateFormat = templateFormat;
    }
}
