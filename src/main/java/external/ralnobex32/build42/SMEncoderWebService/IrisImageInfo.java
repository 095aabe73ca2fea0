/*
 * Bean of measurements the encoder reports for one iris image, returned once in EncodeIrisResponse
 * and twice in EncodeDualIrisResponse. It groups a version, a quality status, iris and pupil
 * geometry, intensity, contrast, texture and focus figures, a best-image index, start and length,
 * two EyeType fields and a quality score. Each getter returns its field, and each setter stores
 * its argument with no range check, so negative radii or a visible percentage above 100 pass
 * through unchanged. Primitive fields read 0 and the object fields null until set.
 */
package external.ralnobex32.build42.SMEncoderWebService;

public class IrisImageInfo implements java.io.Serializable {
    private int version;
    /**
     * Holds an IrisImageQualityStatus value as received; this bean does not derive it from the
     * numeric fields.
     */
    private IrisImageQualityStatus imageQualityStatus;
    /**
     * Iris geometry is held as a radius plus a center X and Y, and the pupil has its own three
     * fields, so nothing here ties the two centers together.
     */
    private int irisRadius;
    private int irisCenterX;
    private int irisCenterY;
    private int irisValidBits;
    private int irisPercentVisible;
    private int irisAverageIntensity;
    /**
     * The contrast and texture figures are floats, like the quality score, while the other
     * measurements are whole numbers.
     */
    private float irisScleraContrast;
    private float irisPupilContrast;
    private float irisTextureEnergy;
    private int pupilRadius;
    private int pupilCenterX;
    private int pupilCenterY;
    private int focusValue;
    /**
     * The best-image index, start and length are three independent ints; nothing here checks that
     * start plus length stays within any bound.
     */
    private int bestImageIndex;
    private int bestImageStart;
    private int bestImageLength;
    /**
     * Image and encoding eye types are separate fields. Each holds one of the three EyeType
     * singletons or null, so the two can disagree.
     */
    private EyeType imageEyeType;
    private EyeType encodingEyeType;
    private float irisQualityScore;

    public IrisImageInfo() {
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public IrisImageQualityStatus getImageQualityStatus() {
        return imageQualityStatus;
    }

    public void setImageQualityStatus(IrisImageQualityStatus imageQualityStatus) {
        this.imageQualityStatus = imageQualityStatus;
    }

    public int getIrisRadius() {
        return irisRadius;
    }

    public void setIrisRadius(int irisRadius) {
        this.irisRadius = irisRadius;
    }

    public int getIrisCenterX() {
        return irisCenterX;
    }

    public void setIrisCenterX(int irisCenterX) {
        this.irisCenterX = irisCenterX;
    }

    public int getIrisCenterY() {
        return irisCenterY;
    }

    public void setIrisCenterY(int irisCenterY) {
        this.irisCenterY = irisCenterY;
    }

    public int getIrisValidBits() {
        return irisValidBits;
    }

    public void setIrisValidBits(int irisValidBits) {
        this.irisValidBits = irisValidBits;
    }

    public int getIrisPercentVisible() {
        return irisPercentVisible;
    }

    public void setIrisPercentVisible(int irisPercentVisible) {
        this.irisPercentVisible = irisPercentVisible;
    }

    public int getIrisAverageIntensity() {
        return irisAverageIntensity;
    }

    public void setIrisAverageIntensity(int irisAverageIntensity) {
        this.irisAverageIntensity = irisAverageIntensity;
    }

    public float getIrisScleraContrast() {
        return irisScleraContrast;
    }

    public void setIrisScleraContrast(float irisScleraContrast) {
        this.irisScleraContrast = irisScleraContrast;
    }

    public float getIrisPupilContrast() {
        return irisPupilContrast;
    }

    public void setIrisPupilContrast(float irisPupilContrast) {
        this.irisPupilContrast = irisPupilContrast;
    }

    public float getIrisTextureEnergy() {
        return irisTextureEnergy;
    }

    public void setIrisTextureEnergy(float irisTextureEnergy) {
        this.irisTextureEnergy = irisTextureEnergy;
    }

    public int getPupilRadius() {
        return pupilRadius;
    }

    public void setPupilRadius(int pupilRadius) {
        this.pupilRadius = pupilRadius;
    }

    public int getPupilCenterX() {
        return pupilCenterX;
    }

    public void setPupilCenterX(int pupilCenterX) {
        this.pupilCenterX = pupilCenterX;
    }

    public int getPupilCenterY() {
        return pupilCenterY;
    }

    public void setPupilCenterY(int pupilCenterY) {
        this.pupilCenterY = pupilCenterY;
    }

    public int getFocusValue() {
        return focusValue;
    }

    public void setFocusValue(int focusValue) {
        this.focusValue = focusValue;
    }

    public int getBestImageIndex() {
        return bestImageIndex;
    }

    public void setBestImageIndex(int bestImageIndex) {
        this.bestImageIndex = bestImageIndex;
    }

    public int getBestImageStart() {
        return bestImageStart;
    }

    public void setBestImageStart(int bestImageStart) {
        this.bestImageStart = bestImageStart;
    }

    public int getBestImageLength() {
        return bestImageLength;
    }

    public void setBestImageLength(int bestImageLength) {
        this.bestImageLength = bestImageLength;
    }

    public EyeType getImageEyeType() {
        return imageEyeType;
    }

    public void setImageEyeType(EyeType imageEyeType) {
        this.imageEyeType = imageEyeType;
    }

    public EyeType getEncodingEyeType() {
        return encodingEyeType;
    }

    public void setEncodingEyeType(EyeType encodingEyeType) {
        this.encodingEyeType = encodingEyeType;
    }

    public float getIrisQualityScore() {
        return irisQualityScore;
    }

    public void setIrisQualityScore(float irisQualityScore) {
        this.irisQualityScore = irisQualityScore;
    }
}
