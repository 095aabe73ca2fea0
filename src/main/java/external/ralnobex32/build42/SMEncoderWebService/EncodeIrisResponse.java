/*
 * Answer bean for EncodeIris, filled from the server's EncodeIrisResponse element with an
 * EncoderSuccessCode in _return, one IrisImageInfo, the template bytes and a localized image. It
 * is the single-image counterpart of EncodeDualIrisResponse, and its byte arrays are returned as
 * the stored arrays, not copies.
 */
package external.ralnobex32.build42.SMEncoderWebService;

public class EncodeIrisResponse implements java.io.Serializable {
    private EncoderSuccessCode _return;
    private IrisImageInfo imageStats;
    private byte[] irisTemplate;
    private byte[] localizedImage;

    public EncodeIrisResponse() {
    }

    public EncoderSuccessCode get_return() {
        return _return;
    }

    public void set_return(EncoderSuccessCode _return) {
        this._return = _return;
    }

    public IrisImageInfo getImageStats() {
        return imageStats;
    }

    public void setImageStats(IrisImageInfo imageStats) {
        this.imageStats = imageStats;
    }

    public byte[] getIrisTemplate() {
        return irisTemplate;
    }

    public void setIrisTemplate(byte[] irisTemplate) {
        this.irisTemplate = irisTemplate;
    }

    public byte[] getLocalizedImage() {
        return localizedImage;
    }

    public void setLocalizedImage(byte[] localizedImage) {
        this.localizedImage = localizedImage;
    }
}
