/*
 * A plain bean holding a data format, an eye, an image count and a byte array, each read and
 * written through its own getter and setter.
 */
package external.ralnobex32.build42.SMIrisWebService;

public class _IrisData implements java.io.Serializable {
    private IrisDataFormat dataFormat;
    private EyeType whichEye;
    private org.apache.axis.types.UnsignedShort imageCount;
    private byte[] data;

    public _IrisData() {
    }

    public IrisDataFormat getDataFormat() {
        return dataFormat;
    }

    public void setDataFormat(IrisDataFormat dataFormat) {
        this.dataFormat = dataFormat;
    }

    public EyeType getWhichEye() {
        return whichEye;
    }

    public void setWhichEye(EyeType whichEye) {
        this.whichEye = whichEye;
    }

    public org.apache.axis.types.UnsignedShort getImageCount() {
        return imageCount;
    }

    public void setImageCount(org.apache.axis.types.UnsignedShort imageCount) {
        this.imageCount = imageCount;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show through getData.
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
