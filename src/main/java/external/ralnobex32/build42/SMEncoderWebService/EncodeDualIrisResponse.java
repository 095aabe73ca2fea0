/*
 * Answer bean for EncodeDualIris, converted by the SOAP stub from the server's
 * EncodeDualIrisResponse element. Besides the success code it holds, for each numbered slot, an
 * IrisImageInfo, a template byte array and a localized image byte array, numbered like the two
 * blobs of the request. The byte arrays are stored and handed out as the same array objects, so
 * changing one obtained through a getter changes the bean.
 */
package external.ralnobex32.build42.SMEncoderWebService;

public class EncodeDualIrisResponse implements java.io.Serializable {
    /**
     * The name has a leading underscore because return is a Java keyword; callers reach it through
     * get_return and set_return.
     */
    private EncoderSuccessCode _return;
    private IrisImageInfo imageStats1;
    private IrisImageInfo imageStats2;
    private byte[] irisTemplate1;
    private byte[] irisTemplate2;
    private byte[] localizedImage1;
    private byte[] localizedImage2;

    public EncodeDualIrisResponse() {
    }

    public EncoderSuccessCode get_return() {
        return _return;
    }

    public void set_return(EncoderSuccessCode _return) {
        this._return = _return;
    }

    public IrisImageInfo getImageStats1() {
        return imageStats1;
    }

    public void setImageStats1(IrisImageInfo imageStats1) {
        this.imageStats1 = imageStats1;
    }

    public IrisImageInfo getImageStats2() {
        return imageStats2;
    }

    public void setImageStats2(IrisImageInfo imageStats2) {
        this.imageStats2 = imageStats2;
    }

    public byte[] getIrisTemplate1() {
        return irisTemplate1;
    }

    public void setIrisTemplate1(byte[] irisTemplate1) {
        this.irisTemplate1 = irisTemplate1;
    }

    public byte[] getIrisTemplate2() {
        return irisTemplate2;
    }

    public void setIrisTemplate2(byte[] irisTemplate2) {
        this.irisTemplate2 = irisTemplate2;
    }

    public byte[] getLocalizedImage1() {
        return localizedImage1;
    }

    public void setLocalizedImage1(byte[] localizedImage1) {
        this.localizedImage1 = localizedImage1;
    }

    public byte[] getLocalizedImage2() {
        return localizedImage2;
    }

    public void setLocalizedImage2(byte[] localizedImage2) {
        this.localizedImage2 = localizedImage2;
    }
}
